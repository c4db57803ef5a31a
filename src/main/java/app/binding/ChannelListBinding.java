/*
 * Holds the views of a channel list screen (three vertical grids, six separators and an empty-list
 * label) as final fields filled once by the constructor. It also holds the view model that a
 * concrete subclass binds into those views through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import app.main.handlers.ChannelsViewModel;

public abstract class ChannelListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final View firstSeparator;

    public final View secondSeparator;

    public final View thirdSeparator;

    public final TextView noChannelsLabel;

    public final VerticalGridView firstGrid;

    public final VerticalGridView secondGrid;

    public final VerticalGridView thirdGrid;

    public final View fourthSeparator;

    public final View fifthSeparator;

    public final View sixthSeparator;

    /**
     * Left mutable and public; the subclass's setViewModel assigns it before scheduling a rebind.
     */
    public ChannelsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The binding component, root view and local field count go straight to ViewDataBinding, and
     * every view argument is stored unchanged in its matching field.
     */
    public ChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View firstSeparator, View secondSeparator, View thirdSeparator, TextView noChannelsLabel,
            VerticalGridView firstGrid, VerticalGridView secondGrid, VerticalGridView thirdGrid, View fourthSeparator,
            View fifthSeparator, View sixthSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSeparator = firstSeparator;
        this.secondSeparator = secondSeparator;
        this.thirdSeparator = thirdSeparator;
        this.noChannelsLabel = noChannelsLabel;
        this.firstGrid = firstGrid;
        this.secondGrid = secondGrid;
        this.thirdGrid = thirdGrid;
        this.fourthSeparator = fourthSeparator;
        this.fifthSeparator = fifthSeparator;
        this.sixthSeparator = sixthSeparator;
    }

    public abstract void setViewModel(ChannelsViewModel viewModel);
}
