/*
 * Binds one Epg to a main-screen row. setVariable(2, …) stores it and sets bit 1, invalidateAll
 * sets bit 2, and executeBindings formats the start–end time and copies the title when either bit
 * is pending. The indicator view is held as a public field only, and this binding never changes
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Epg;
import com.planet_digital.tv.R;

import app.text.TextBindingAdapter;

/**
 * Binding of rv_epg_item_main: one programme of the main screen's EPG row, its times and title
 * bound from the item (variable 2); the adapter sets the running-programme indicator.
 */
public class RvEpgItemMainBinding extends ViewDataBinding {
    /**
     * Slots 1 to 3 are looked up by these ids, and the root row at slot 0 is found by its tag,
     * which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rowView;
    public final View indicator;
    public final TextView timeText;
    public final TextView titleText;
    public Epg mEpg;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.time_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
    }

    public RvEpgItemMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RvEpgItemMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rowView = (LinearLayout) bindings[0];
        this.indicator = (View) bindings[1];
        this.timeText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[3];
        // All bits set until invalidateAll replaces them with bit 2.
        this.mDirtyFlags = -1L;
        this.rowView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the -1 set before invalidateAll, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        this.mEpg = (Epg) variable;
        synchronized (this) {
            // ORed so that a full rebind already pending is kept together with the item bit.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared inside the lock, so a setVariable that runs during this pass schedules its
            // own rebind.
            this.mDirtyFlags = 0L;
        }
        Epg epg = this.mEpg;
        // Flags 1, 2 or 3 enter this branch; 0 leaves both texts as they are.
        if ((dirtyFlags & 3L) != 0) {
            String time = null;
            String title = null;
            if (epg != null) {
                // Fills the two placeholders of R.string.time_start_end in start then end order,
                // using timeText's resources to resolve the format.
                time = timeText.getResources().getString(R.string.time_start_end, epg.getStartTime(), epg.getEndTime());
                title = epg.title;
            }
            // A null epg writes null to both texts, which clears what a recycled row showed
            // before.
            TextBindingAdapter.setText(this.timeText, time);
            TextBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
