/*
 * Binds the main screen's layout to a BaseViewModel set as variable 4. When the model is a
 * ChannelsViewModel, it watches seven of its observable fields and on a rebind sets which grids,
 * the local TV button, the info panel and the message text show, and whether the grids, search
 * row, fragment container and buttons may take focus. Changes to those fields set dirty bits that
 * choose which of the two parts of executeBindings runs, and leaving full screen is applied at
 * once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.material.button.MaterialButton;
import com.planet_digital.tv.R;

import app.main.handlers.ChannelsViewModel;
import app.text.TextBindingAdapter;
import base.BaseViewModel;

/**
 * Binding of activity_main: the grids' visibility, the info panel and the message text follow the view
 * model; the screen's handlers fill the other views themselves.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the array the constructor reads; slot 0 is the root
     * container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MaterialButton actionButton;
    public final MaterialButton buttonLocalTv;
    public final MaterialButton buttonVoiceSearch;
    public final ConstraintLayout container;
    public final EditText editSearch;
    public final ProgressBar epgProgress;
    public final TextView expireLabel;
    public final FragmentContainerView fragmentContainer;
    public final TextView headingText;
    public final TextView infoPanel;
    public final LinearLayout layoutSearch;
    public final View menuBackground;
    public final View menuContainer;
    public final TextView messageText;
    public final View overlayBackground;
    public final TextView overlayPanel;
    public final TextView programInfo;
    public final VerticalGridView recyclerFirst;
    public final VerticalGridView recyclerFourth;
    public final VerticalGridView recyclerNavigation;
    public final VerticalGridView recyclerSecond;
    public final VerticalGridView recyclerThird;
    public final ImageView voiceSearchIcon;
    /**
     * Any BaseViewModel; only a ChannelsViewModel has the fields that drive the grids and focus,
     * and other models drive only the info panel.
     */
    public BaseViewModel mViewModel;
    /**
     * Bit 1 marks a new view model, bit 2 a full invalidation, bit 4 a change in fields 0 to 5 and
     * bit 8 a screen mode change; -1 at construction sets all of them.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.recycler_navigation, 1);
        sViewsWithIds.put(R.id.layout_search, 2);
        sViewsWithIds.put(R.id.voice_search_icon, 3);
        sViewsWithIds.put(R.id.edit_search, 4);
        sViewsWithIds.put(R.id.button_voice_search, 5);
        sViewsWithIds.put(R.id.heading_text, 6);
        sViewsWithIds.put(R.id.recycler_first, 7);
        sViewsWithIds.put(R.id.recycler_second, 8);
        sViewsWithIds.put(R.id.recycler_third, 9);
        sViewsWithIds.put(R.id.recycler_fourth, 10);
        sViewsWithIds.put(R.id.epg_progress, 11);
        sViewsWithIds.put(R.id.message_text, 12);
        sViewsWithIds.put(R.id.expire_label, 13);
        sViewsWithIds.put(R.id.program_info, 14);
        sViewsWithIds.put(R.id.info_panel, 15);
        sViewsWithIds.put(R.id.action_button, 16);
        sViewsWithIds.put(R.id.button_local_tv, 17);
        sViewsWithIds.put(R.id.menu_background, 18);
        sViewsWithIds.put(R.id.menu_container, 19);
        sViewsWithIds.put(R.id.fragment_container, 20);
        sViewsWithIds.put(R.id.overlay_background, 21);
        sViewsWithIds.put(R.id.overlay_panel, 22);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // 23 slots: the root and the 22 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed fields, ids 0 to 6, registered in executeBindings.
        super(bindingComponent, root, 7);
        this.container = (ConstraintLayout) bindings[0];
        this.recyclerNavigation = (VerticalGridView) bindings[1];
        this.layoutSearch = (LinearLayout) bindings[2];
        this.voiceSearchIcon = (ImageView) bindings[3];
        this.editSearch = (EditText) bindings[4];
        this.buttonVoiceSearch = (MaterialButton) bindings[5];
        this.headingText = (TextView) bindings[6];
        this.recyclerFirst = (VerticalGridView) bindings[7];
        this.recyclerSecond = (VerticalGridView) bindings[8];
        this.recyclerThird = (VerticalGridView) bindings[9];
        this.recyclerFourth = (VerticalGridView) bindings[10];
        this.epgProgress = (ProgressBar) bindings[11];
        this.messageText = (TextView) bindings[12];
        this.expireLabel = (TextView) bindings[13];
        this.programInfo = (TextView) bindings[14];
        this.infoPanel = (TextView) bindings[15];
        this.actionButton = (MaterialButton) bindings[16];
        this.buttonLocalTv = (MaterialButton) bindings[17];
        this.menuBackground = (View) bindings[18];
        this.menuContainer = (View) bindings[19];
        this.fragmentContainer = (FragmentContainerView) bindings[20];
        this.overlayBackground = (View) bindings[21];
        this.overlayPanel = (TextView) bindings[22];
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone runs both parts of executeBindings, since it is in both masks, 7 and 11.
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
        // Only id 4, the view model, is known; BaseDataAdapter's item variable 2 is rejected here.
        if (4 != variableId) {
            return false;
        }
        setViewModel((BaseViewModel) variable);
        return true;
    }

    public void setViewModel(BaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 reruns both parts, which also re-registers the new model's fields in place of
            // the old one's.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The dirty bits route the work: mask 7 covers bits 1, 2 and 4 and mask 11 covers bits 1,
        // 2 and 8, so a change in fields 0 to 5 (bit 4) redoes only visibility and a screen mode
        // change (bit 8) only focus.
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a change during the rebind sets bits for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The four content grids are gone while a section shows only its fragment (content state
        // -1), so focus cannot land on them empty.
        if ((dirtyFlags & 7L) != 0) {
            // A model that is not a ChannelsViewModel yields null fields, and registering null
            // drops any field watched before, so its grids stay visible.
            ObservableInt contentState = mViewModel instanceof ChannelsViewModel ? ((ChannelsViewModel) mViewModel).contentState : null;
            ObservableBoolean channelsEmpty = mViewModel instanceof ChannelsViewModel ? ((ChannelsViewModel) mViewModel).channelsEmpty : null;
            ObservableInt currentSection = mViewModel instanceof ChannelsViewModel ? ((ChannelsViewModel) mViewModel).currentSection : null;
            updateRegistration(0, contentState);
            updateRegistration(1, channelsEmpty);
            updateRegistration(2, currentSection);
            // The local TV section shows its button (the TV screen, which asks for setup) in place
            // of the grids while it has no channels.
            boolean localTvEmpty = channelsEmpty != null && channelsEmpty.get() && currentSection.get() == 10;
            // Read as (content state -1) or localTvEmpty.
            int visibility = contentState != null && contentState.get() == -1 || localTvEmpty ? View.GONE : View.VISIBLE;
            // Radio and settings show their fragment beside the categories, where the other grids
            // would stand empty.
            boolean fragmentBeside = currentSection != null && (currentSection.get() == 3 || currentSection.get() == 9);
            // A fragment shown beside the first grid (an internet TV form, the radio) hides the grids it stands on.
            ObservableBoolean fragmentShown = mViewModel instanceof ChannelsViewModel ? ((ChannelsViewModel) mViewModel).fragmentShown : null;
            updateRegistration(3, fragmentShown);
            // fragmentShown adds to the section rule, so a form shown in any section also hides
            // grids two to four.
            fragmentBeside |= fragmentShown != null && fragmentShown.get();
            this.recyclerFirst.setVisibility(visibility);
            // Example: section 3 with content state 0 leaves the first grid visible and hides the
            // other three.
            this.recyclerSecond.setVisibility(fragmentBeside ? View.GONE : visibility);
            this.recyclerThird.setVisibility(fragmentBeside ? View.GONE : visibility);
            this.recyclerFourth.setVisibility(fragmentBeside ? View.GONE : visibility);
            // The button shows exactly when the grids hide for an empty local TV list.
            this.buttonLocalTv.setVisibility(localTvEmpty ? View.VISIBLE : View.GONE);
            // The info panel shows the view model's info box message; the message text shows while the empty state
            // does, and in the Movies section (11), which shows only its heading there.
            ObservableField<String> infoBoxMessage = mViewModel != null ? mViewModel.infoBoxMessage : null;
            ObservableBoolean emptyVisible = mViewModel instanceof ChannelsViewModel ? ((ChannelsViewModel) mViewModel).emptyVisible : null;
            updateRegistration(4, infoBoxMessage);
            updateRegistration(5, emptyVisible);
            String info = infoBoxMessage != null ? infoBoxMessage.get() : null;
            TextBindingAdapter.setText(this.infoPanel, info);
            // INVISIBLE, not GONE, keeps the panel's space in the layout; an empty string hides it
            // like null.
            this.infoPanel.setVisibility(info == null || info.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            boolean movies = currentSection != null && currentSection.get() == 11;
            // Shown when the empty state is set or the section is 11, whatever emptyVisible says.
            this.messageText.setVisibility(emptyVisible != null && emptyVisible.get() || movies ? View.VISIBLE : View.INVISIBLE);
        }
        // While the player is full screen (screen mode 1) the main screen's views take no focus, so
        // the keys reach the player with its controls shown or hidden.
        if ((dirtyFlags & 11L) != 0) {
            ObservableInt screenMode = mViewModel instanceof ChannelsViewModel ? ((ChannelsViewModel) mViewModel).screenMode : null;
            updateRegistration(6, screenMode);
            // Only mode 1 counts as full screen; any other value, or a model without screenMode,
            // leaves focus open.
            boolean fullScreen = screenMode != null && screenMode.get() == 1;
            for (VerticalGridView grid : new VerticalGridView[]{recyclerNavigation, recyclerFirst, recyclerSecond, recyclerThird, recyclerFourth}) {
                // setFocusSearchDisabled stops the grids from handing focus on when a key searches
                // for the next view.
                grid.setFocusable(!fullScreen);
                grid.setFocusSearchDisabled(fullScreen);
            }
            for (ViewGroup group : new ViewGroup[]{recyclerNavigation, recyclerFirst, recyclerSecond, recyclerThird, recyclerFourth, layoutSearch, fragmentContainer}) {
                // Blocking descendants keeps focus off the items inside, which the grids' own
                // setFocusable does not cover.
                group.setDescendantFocusability(fullScreen ? ViewGroup.FOCUS_BLOCK_DESCENDANTS : ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }
            this.actionButton.setFocusable(!fullScreen);
            this.buttonLocalTv.setFocusable(!fullScreen);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0 to 5 are the view model's contentState, channelsEmpty, currentSection, fragmentShown,
        // infoBoxMessage and emptyVisible.
        if (localFieldId <= 5) {
            synchronized (this) {
                // Returning true makes data binding schedule a rebind, which runs the visibility
                // part for bit 4.
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        // Field 6 is its screenMode. Leaving full screen lets the focus in at once, so the focus
        // that the caller asks for next (MainActivity.onBackPressed) lands.
        if (localFieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            // Entering full screen waits for the scheduled rebind; leaving it rebinds now.
            if (((ObservableInt) object).get() != 1) {
                executePendingBindings();
            }
            return true;
        }
        // Any other id is not watched here.
        return false;
    }
}
