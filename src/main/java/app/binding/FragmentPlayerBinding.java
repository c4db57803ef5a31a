/*
 * Holds the full-screen player's views, found by id, and the view model passed as variable 4.
 * setVariable sends id 4 to setViewModel, which stores the model, sets dirty bit 0x1 and requests
 * a rebind. executeBindings only clears the flags, so callers change the player, boxes and texts
 * through the public fields. Bit 0x2 marks a full rebind and is what invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.planet_digital.tv.R;

import base.BaseViewModel;

/**
 * Full-screen player (fragment_player): the player view, which holds the controls layout, and the
 * boxes over it. The view model is stored only; no view is bound to data.
 */
public class FragmentPlayerBinding extends ViewDataBinding {
    /**
     * The 18 ids take slots 1 to 18 and the root FrameLayout takes slot 0, which gives 19 slots
     * for mapBindings. The slot numbers must match the casts in the constructor; a mismatch throws
     * ClassCastException when the layout is bound.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView categoryIcon;
    public final TextView categoryName;
    public final LinearLayout channelInfoBox;
    public final TextView channelName;
    public final TextView channelNumber;
    public final TextView countdownText;
    public final TextView emitterLabel;
    public final View emptyCategoryView;
    public final LinearLayout epgNavigation;
    public final FrameLayout hintOverlay;
    public final TextView infoDescription;
    public final LinearLayout infoLayout;
    public final TextView infoTitle;
    public final TextView m3uListName;
    public final View overlayView;
    public final PlayerView playerView;
    public final LinearLayout programDetails;
    public final ImageView sourceBadge;
    public final FrameLayout mboundView0;
    public BaseViewModel viewModel;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.overlay_view, 1);
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.source_badge, 3);
        sViewsWithIds.put(R.id.channel_info_box, 4);
        sViewsWithIds.put(R.id.channel_number, 5);
        sViewsWithIds.put(R.id.channel_name, 6);
        sViewsWithIds.put(R.id.emitter_label, 7);
        sViewsWithIds.put(R.id.category_icon, 8);
        sViewsWithIds.put(R.id.category_name, 9);
        sViewsWithIds.put(R.id.empty_category_view, 10);
        sViewsWithIds.put(R.id.m3u_list_name, 11);
        sViewsWithIds.put(R.id.info_layout, 12);
        sViewsWithIds.put(R.id.info_title, 13);
        sViewsWithIds.put(R.id.info_description, 14);
        sViewsWithIds.put(R.id.countdown_text, 15);
        sViewsWithIds.put(R.id.program_details, 16);
        sViewsWithIds.put(R.id.epg_navigation, 17);
        sViewsWithIds.put(R.id.hint_overlay, 18);
    }

    public FragmentPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.overlayView = (View) bindings[1];
        this.playerView = (PlayerView) bindings[2];
        this.sourceBadge = (ImageView) bindings[3];
        this.channelInfoBox = (LinearLayout) bindings[4];
        this.channelNumber = (TextView) bindings[5];
        this.channelName = (TextView) bindings[6];
        this.emitterLabel = (TextView) bindings[7];
        this.categoryIcon = (ImageView) bindings[8];
        this.categoryName = (TextView) bindings[9];
        this.emptyCategoryView = (View) bindings[10];
        this.m3uListName = (TextView) bindings[11];
        this.infoLayout = (LinearLayout) bindings[12];
        this.infoTitle = (TextView) bindings[13];
        this.infoDescription = (TextView) bindings[14];
        this.countdownText = (TextView) bindings[15];
        this.programDetails = (LinearLayout) bindings[16];
        this.epgNavigation = (LinearLayout) bindings[17];
        this.hintOverlay = (FrameLayout) bindings[18];
        // All bits are set only until invalidateAll below replaces the value with 2.
        this.mDirtyFlags = -1L;
        // Clears the layout tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    public static FragmentPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates fragment_player with no binding component, and the result is
        // typed by this method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_player, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, separate from the view-model bit 1. hasPendingBindings
            // stays true until executeBindings clears it.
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
        // Only id 4 (the view model) is known. Returning false tells the caller that this layout
        // has no such variable.
        if (4 != variableId) {
            return false;
        }
        setViewModel((BaseViewModel) variable);
        return true;
    }

    public void setViewModel(BaseViewModel viewModel) {
        // The model is stored before the flag is set, so the rebind that requestRebind schedules
        // sees the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property 4 so that anything observing this binding, such as an enclosing
        // binding, learns of the change.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags: no view in this layout reads the view model.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
