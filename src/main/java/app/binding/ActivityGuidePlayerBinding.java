/*
 * Data binding for the guide player screen: it maps the root FrameLayout and five child views by
 * id into public fields for the activity to drive directly, and has no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.planet_digital.tv.R;

/**
 * Binding of activity_guide_player: the player view with its title, info line, play/pause button
 * and time bar. The activity sets them itself.
 */
public class ActivityGuidePlayerBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout rootLayout;
    public final PlayerView playerView;
    public final TextView titleText;
    public final TextView infoText;
    public final ImageButton buttonPlayPause;
    public final PreviewTimeBar timeBar;
    public long mDirtyFlags;

    static {
        // Indices 1 to 5 are the slots the constructor reads each child from; index 0 is the root.
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.info_text, 3);
        sViewsWithIds.put(R.id.button_play_pause, 4);
        sViewsWithIds.put(R.id.time_bar, 5);
    }

    public ActivityGuidePlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityGuidePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.playerView = (PlayerView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.infoText = (TextView) bindings[3];
        this.buttonPlayPause = (ImageButton) bindings[4];
        this.timeBar = (PreviewTimeBar) bindings[5];
        // Starts all-dirty; invalidateAll then narrows it to the single bit this binding uses.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which here only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, unlike the list item binding, so setting a variable reports
        // it as unknown.
        return false;
    }

    @Override
    public void executeBindings() {
        // No bound expressions exist, so clearing the flag is the whole rebind.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
