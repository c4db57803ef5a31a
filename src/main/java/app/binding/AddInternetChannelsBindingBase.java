/*
 * Abstract binding for the add internet channels layout that passes the binding component, root
 * and observable count to ViewDataBinding. It keeps the root layout, the search input and its
 * container, and three grids as final fields that callers reach directly. A concrete subclass
 * supplies setViewModel, and inflate builds the instance for fragment_add_internet_channels.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.planet_digital.tv.R;

import app.main.handlers.ChannelsViewModel;

/**
 * Holds the views of the add internet channels screen. The constructor accepts the dividers and
 * shadow views but does not keep them, so these fields cannot reach them.
 */
public abstract class AddInternetChannelsBindingBase extends ViewDataBinding {
    public static final int DEFAULT_BINDING_ID = 0;

    public final EditText searchInput;

    public final FrameLayout searchLayout;

    public final VerticalGridView channelsRecycler;

    public final VerticalGridView genreRecycler;

    public final VerticalGridView secondRecycler;

    /**
     * Set through the subclass's setViewModel and read when the search hint is bound.
     */
    public ChannelsViewModel viewModel;

    public final ConstraintLayout rootLayout;

    /**
     * Each subclass decides how storing a new view model marks the layout for rebinding; the base
     * only declares the field.
     */
    public abstract void setViewModel(ChannelsViewModel channelsViewModel);

    public static AddInternetChannelsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast expects the layout's binding to extend this class; any other binding type would
        // throw ClassCastException.
        return (AddInternetChannelsBindingBase) ViewDataBinding.t(inflater, R.layout.fragment_add_internet_channels, root, attachToRoot, null);
    }

    public AddInternetChannelsBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View divider1, View divider2, View divider3, EditText searchInput, FrameLayout searchLayout, VerticalGridView channelsRecycler, VerticalGridView genreRecycler, VerticalGridView secondRecycler, View viewRecyclerFirstShadow, View viewRecyclerSecondShadow, View viewRecyclerThirdShadow) {
        // The super call has to come first, and the final view fields are then fixed for the life
        // of the binding.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.channelsRecycler = channelsRecycler;
        this.genreRecycler = genreRecycler;
        this.secondRecycler = secondRecycler;
    }
}
