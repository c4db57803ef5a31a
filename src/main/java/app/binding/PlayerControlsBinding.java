/*
 * Locates the player control views once and hands them to PlayerControlsBindingBase as typed
 * fields, which callers then drive directly because no variable or expression is bound. The static
 * id map decides which view fills which slot of the mapBindings array, and the private constructor
 * casts each slot to the type the base expects. The dirty flag is a single bit that invalidateAll
 * sets and executeBindings clears, so hasPendingBindings is true only between those two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Player controls with 37 views and no variables. Nothing is bound to data, and every rebind only
 * clears the pending flag.
 */
public class PlayerControlsBinding extends PlayerControlsBindingBase {
    /**
     * Shared by every instance and filled once by the static block, before any constructor can
     * run.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 1 is meaningful after construction; -1 is seen only before invalidateAll.
     */
    public long mDirtyFlags;

    static {
        // Each value is a slot in the mapBindings array. The constructor picks views by slot, so a
        // changed number here must also change in the cast list below.
        sViewsWithIds.put(com.planet_digital.tv.R.id.background, 1);
        sViewsWithIds.put(com.planet_digital.tv.R.id.channels_grid, 2);
        // The title and time ids are the app's own too, and the lookup uses only their
        // integer value.
        sViewsWithIds.put(com.planet_digital.tv.R.id.title, 3);
        sViewsWithIds.put(com.planet_digital.tv.R.id.emitter_container, 4);
        sViewsWithIds.put(com.planet_digital.tv.R.id.txt_emitter_label, 5);
        sViewsWithIds.put(com.planet_digital.tv.R.id.img_internet_channels, 6);
        // Slot 7 is passed last to the base as txtEmmiter, and slot 5, just before it in that
        // list, as txtEmitterLabel.
        sViewsWithIds.put(com.planet_digital.tv.R.id.txt_emmiter, 7);
        sViewsWithIds.put(com.planet_digital.tv.R.id.arena_logo, 8);
        sViewsWithIds.put(com.planet_digital.tv.R.id.time, 9);
        sViewsWithIds.put(com.planet_digital.tv.R.id.previewFrameLayout, 10);
        sViewsWithIds.put(com.planet_digital.tv.R.id.img_preview, 11);
        sViewsWithIds.put(com.planet_digital.tv.R.id.exo_progress, 12);
        sViewsWithIds.put(com.planet_digital.tv.R.id.layout_player_buttons, 13);
        sViewsWithIds.put(com.planet_digital.tv.R.id.btn_catch_up, 14);
        sViewsWithIds.put(com.planet_digital.tv.R.id.btn_voice_search, 15);
        sViewsWithIds.put(com.planet_digital.tv.R.id.btn_pip, 16);
        sViewsWithIds.put(com.planet_digital.tv.R.id.btn_pip_close, 17);
        sViewsWithIds.put(com.planet_digital.tv.R.id.btn_play_from_beginning, 18);
        sViewsWithIds.put(com.planet_digital.tv.R.id.layout_play_pause, 19);
        sViewsWithIds.put(com.planet_digital.tv.R.id.exo_play, 20);
        sViewsWithIds.put(com.planet_digital.tv.R.id.exo_pause, 21);
        sViewsWithIds.put(com.planet_digital.tv.R.id.btn_play_live, 22);
        sViewsWithIds.put(com.planet_digital.tv.R.id.btn_audio, 23);
        sViewsWithIds.put(com.planet_digital.tv.R.id.btn_subtitles, 24);
        sViewsWithIds.put(com.planet_digital.tv.R.id.btn_favorites, 25);
        sViewsWithIds.put(com.planet_digital.tv.R.id.epg_grid, 26);
        sViewsWithIds.put(com.planet_digital.tv.R.id.arrow_left, 27);
        sViewsWithIds.put(com.planet_digital.tv.R.id.arrow_right, 28);
        sViewsWithIds.put(com.planet_digital.tv.R.id.static_container, 29);
        sViewsWithIds.put(com.planet_digital.tv.R.id.arrow_up, 30);
        sViewsWithIds.put(com.planet_digital.tv.R.id.static_img, 31);
        sViewsWithIds.put(com.planet_digital.tv.R.id.static_text, 32);
        sViewsWithIds.put(com.planet_digital.tv.R.id.static_position, 33);
        sViewsWithIds.put(com.planet_digital.tv.R.id.static_catch_up, 34);
        sViewsWithIds.put(com.planet_digital.tv.R.id.arrow_down, 35);
        // Slot 36 is the highest, so the array size given to mapBindings must stay at least one
        // more than it.
        sViewsWithIds.put(com.planet_digital.tv.R.id.space, 36);
    }

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root) {
        // 37 slots. Slot 0 is the root, found by tag, and slots 1 to 36 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Each cast must
        // match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[35], (ImageView) bindings[27],
                (ImageView) bindings[28], (ImageView) bindings[30], (FrameLayout) bindings[1],
                (ImageButton) bindings[23], (ImageButton) bindings[14], (MaterialButton) bindings[25],
                (ImageButton) bindings[16], (ImageButton) bindings[17], (ImageButton) bindings[18],
                (ImageButton) bindings[22], (ImageButton) bindings[24], (ImageButton) bindings[15],
                (VerticalGridView) bindings[2], (ConstraintLayout) bindings[0], (LinearLayout) bindings[4],
                (HorizontalGridView) bindings[26], (ImageButton) bindings[21], (ImageButton) bindings[20],
                (PreviewTimeBar) bindings[12], (ImageView) bindings[6], (ImageView) bindings[11],
                (FrameLayout) bindings[19], (LinearLayout) bindings[13], (MaterialCardView) bindings[10],
                (Space) bindings[36], (ImageView) bindings[34], (LinearLayout) bindings[29],
                (ImageView) bindings[31], (TextView) bindings[33], (TextView) bindings[32],
                (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7]);
        // -1 marks every bit pending until invalidateAll narrows it to 1.
        this.mDirtyFlags = -1L;
        // Clears the root's binding tag after mapBindings has read it. Slots 1 to 36 were found by
        // id and keep their tags.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(com.planet_digital.tv.R.id.dataBinding, this);
        // Called last so that the rebind request sees a fully built binding with bit 1 set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because there is no other bit to preserve.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Any nonzero value counts, including the -1 set before invalidateAll.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, while nothing is stored or marked dirty.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so the pass only resets the flag, and running it again
            // changes nothing.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with 0 local fields, so nothing is observed and there is never a
        // change to handle.
        return false;
    }
}
