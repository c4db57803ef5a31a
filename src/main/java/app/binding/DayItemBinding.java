/*
 * Holds the date item's four views for direct use. It has no data variables and writes nothing to
 * the views. Construction maps the views, then invalidateAll marks it pending. The first
 * executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.planet_digital.tv.R;

/**
 * Binding of rv_epg_date_item: the adapter sets the date, the today label and its indicator itself.
 */
public class DayItemBinding extends ViewDataBinding {
    /**
     * Three views are found by id. Slot 0, the root container, is found by its layout tag, so
     * mapBindings gets four slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout itemContainer;
    public final TextView textDate;
    public final TextView textToday;
    public final View todayIndicator;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.text_today, 1);
        sViewsWithIds.put(R.id.text_date, 2);
        sViewsWithIds.put(R.id.today_indicator, 3);
    }

    public DayItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemContainer = (LinearLayout) bindings[0];
        this.textToday = (TextView) bindings[1];
        this.textDate = (TextView) bindings[2];
        this.todayIndicator = (View) bindings[3];
        this.mDirtyFlags = -1L;
        // The tag was only needed to locate the root during mapBindings.
        this.itemContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * There is nothing to bind, so the pass only clears the flags. hasPendingBindings then returns
     * false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Always false: the base is built with a count of 0 and no observable is ever registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
