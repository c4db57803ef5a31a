/*
 * Holds the three views of a titled grid row, the line, the VerticalGridView and the title, which
 * a subclass locates and passes in; the base only stores them. Subclasses must implement
 * setViewModel to accept a BaseViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import base.BaseViewModel;

/**
 * Base binding of line_grid: a titled row with a line over its grid.
 */
public abstract class LineGridBindingBase extends ViewDataBinding {
    public final View line;
    public final VerticalGridView recycler;
    public final TextView title;

    public LineGridBindingBase(Object bindingComponent, View root, int localFieldCount, View line,
            VerticalGridView recycler, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.line = line;
        this.recycler = recycler;
        this.title = title;
    }

    public abstract void setViewModel(BaseViewModel viewModel);
}
