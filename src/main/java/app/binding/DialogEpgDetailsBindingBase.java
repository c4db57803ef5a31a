/*
 * Declares the details dialog's views as public final fields, each set once from the constructor
 * in the order the subclass passes them. It also holds the mutable viewModel field that the
 * subclass reads during a rebind. The constructor only forwards bindingComponent, root and
 * localFieldCount to ViewDataBinding and stores each view; it binds nothing itself. setViewModel
 * is left abstract, so the concrete binding can mark its own dirty state when the model changes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.epg.EpgViewModel;

/**
 * Base binding of dialog_epg_details: the programme details card with its image, times, texts and
 * the channel logo, bound from an EpgViewModel.
 */
public abstract class DialogEpgDetailsBindingBase extends ViewDataBinding {
    public final View backgroundContainer;
    public final MaterialButton moreButton;
    public final View channelView;
    public final TextView durationView;
    public final Guideline guideline;
    public final ImageView channelLogo;
    public final ImageView epgImage;
    public final ConstraintLayout limitPopupContainer;
    public final View shadowMoreLess;
    public final TextView timeView;
    public final TextView txtBack;
    public final TextView backText;
    public final TextView todayText;
    public final TextView descriptionText;
    public final TextView titleText;
    public final View view1;
    public final View view2;
    /**
     * Public and writable. Assigning it directly skips the dirty bit and rebind that
     * DialogEpgDetailsBinding.setViewModel sets, so the views see the change only on a later
     * rebind that reads this field.
     */
    public EpgViewModel viewModel;

    /**
     * Arguments map to fields by position. The subclass passes slots of its bindings array by
     * index, so reordering two parameters of the same type swaps those views without any error.
     */
    public DialogEpgDetailsBindingBase(Object bindingComponent, View root, int localFieldCount, View backgroundContainer,
            MaterialButton moreButton, View channelView, TextView durationView, Guideline guideline,
            ImageView channelLogo, ImageView epgImage, ConstraintLayout limitPopupContainer,
            View shadowMoreLess, TextView timeView, TextView txtBack, TextView backText, TextView todayText,
            TextView descriptionText, TextView titleText, View view1, View view2) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundContainer = backgroundContainer;
        this.moreButton = moreButton;
        this.channelView = channelView;
        this.durationView = durationView;
        this.guideline = guideline;
        this.channelLogo = channelLogo;
        this.epgImage = epgImage;
        this.limitPopupContainer = limitPopupContainer;
        this.shadowMoreLess = shadowMoreLess;
        this.timeView = timeView;
        this.txtBack = txtBack;
        this.backText = backText;
        this.todayText = todayText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.view1 = view1;
        this.view2 = view2;
    }

    public abstract void setViewModel(EpgViewModel viewModel);
}
