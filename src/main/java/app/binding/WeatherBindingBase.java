/*
 * Holds the weather layout's logo and fragment container for a subclass, which must implement
 * setViewModel to attach the screen's BaseViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import base.BaseViewModel;

/**
 * Base binding of the weather screen: the logo and the weather fragment's container.
 */
public abstract class WeatherBindingBase extends ViewDataBinding {
    public final FragmentContainerView fragmentWeather;
    public final ImageView logo;

    public WeatherBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView fragmentWeather, ImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentWeather = fragmentWeather;
        this.logo = logo;
    }

    /**
     * The subclass decides what the view model drives; this base only stores the two views.
     */
    public abstract void setViewModel(BaseViewModel viewModel);
}
