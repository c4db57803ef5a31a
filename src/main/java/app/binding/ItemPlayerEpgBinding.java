/*
 * Binds one Epg programme to a player row. setVariable(2, epg) stores it and sets dirty bit 1, and
 * the scheduled executeBindings fills the title, the start–end time string and the image. The
 * progress layout, guideline and date text are exposed as public fields and have no binding in
 * this class. The flags are guarded by the binding's own monitor, so an update made while a rebind
 * is running raises a new flag rather than being dropped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Epg;
import com.planet_digital.tv.R;

import app.adapters.BindingAdapters;
import app.text.TextBindingAdapter;

/**
 * Programme row of the player (rv_player_epg_item). Dirty bit 1 is the epg and bit 2 a full
 * rebind; the adapter sets the date, the progress and the image tint itself.
 */
public class ItemPlayerEpgBinding extends ViewDataBinding {
    /**
     * Slots 1 to 5 are found by view id. Slot 6, the time text, and the root at slot 0 have no
     * entry and are located by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView dateText;
    public final ImageView epgImage;
    public final LinearLayout epgItem;
    public final TextView epgTitle;
    public final Guideline progressGuideline;
    public final ConstraintLayout progressLayout;
    public final TextView mboundView6;
    public Epg epg;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.epg_image, 1);
        sViewsWithIds.put(R.id.progress_layout, 2);
        sViewsWithIds.put(R.id.progress_guideline, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.epg_title, 5);
    }

    public ItemPlayerEpgBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemPlayerEpgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.epgItem = (LinearLayout) bindings[0];
        this.epgImage = (ImageView) bindings[1];
        this.progressLayout = (ConstraintLayout) bindings[2];
        this.progressGuideline = (Guideline) bindings[3];
        this.dateText = (TextView) bindings[4];
        this.epgTitle = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        // Every bit set, so the binding counts as pending until invalidateAll narrows the flags to
        // bit 2.
        this.mDirtyFlags = -1L;
        this.epgItem.setTag(null);
        this.mboundView6.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after all fields and tags are set, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks a full rebind. It passes the mask 3 test even when no epg has been
            // set, and then every bound view gets null.
            this.mDirtyFlags = 2L;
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
        // Ids other than 2 are rejected without changing the epg or the flags.
        if (2 != variableId) {
            return false;
        }
        this.epg = (Epg) variable;
        synchronized (this) {
            // ORed, so a pending full rebind (bit 2) is kept together with the new epg bit.
            this.mDirtyFlags |= 1;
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
            // Taking and clearing the flags under the same lock as setVariable means each change
            // is seen by exactly one pass.
            this.mDirtyFlags = 0L;
        }
        Epg epg = this.epg;
        String title = null;
        String img = null;
        String time = null;
        // Runs when bit 1, bit 2 or both are pending. For example, flags 3 after setVariable
        // during construction enter once, not twice.
        if ((dirtyFlags & 3) != 0) {
            if (epg != null) {
                title = epg.title;
                img = epg.epg_img;
                // Fills the two placeholders of R.string.time_start_end with start then end time.
                // The format is resolved through mboundView6's resources, so no separate Context
                // is needed.
                time = this.mboundView6.getResources().getString(R.string.time_start_end, epg.getStartTime(), epg.getEndTime());
            }
            TextBindingAdapter.setText(this.epgTitle, title);
            TextBindingAdapter.setText(this.mboundView6, time);
            // With a null epg this receives null, just like the two text views above.
            BindingAdapters.loadImage(this.epgImage, img);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
