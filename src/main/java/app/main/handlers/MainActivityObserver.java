/*
 * Reacts to view model updates for MainActivity; the kind fixed at construction chooses one
 * branch. Some branches set a recycler's items and then swap its adapter, some open another
 * activity for a result or replace the fragment, and others start playback of a channel list.
 * Kinds above 10 or below 0 all take the default branch.
 */
package app.main.handlers;

import android.content.Intent;

import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.planet_digital.tv.R;

import java.util.ArrayList;
import java.util.List;

import app.main.fragments.MenuFragment;
import app.tv.channels.AddM3uFragment;

/**
 * Observers of the view model's data for MainActivity. {@code kind} selects the reaction.
 */
public final class MainActivityObserver
        implements androidx.lifecycle.Observer {

    public final int kind;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
        final Intent intent = new Intent(this.activity, WelcomeActivity.class);
        intent.putExtra("is_language", true);
        // Request code 555 lets the activity tell this result apart when it returns.
        this.activity.startActivityForResult(intent, 555);
                break;
            case 1:
                List list = (List) o;
        this.activity.channelAdapter.setItems(list);
        this.activity.binding.recyclerSecond.setAdapter(this.activity.channelAdapter);
                break;
            case 2:
        this.activity.applyMainConstraints();
                break;
            case 3:
                String str = (String) o;
            androidx.databinding.k_2 infoBoxMessage = this.activity.viewModel.infoBoxMessage;
            // update and notify only when the message has changed
            if (str != infoBoxMessage.q) {
                infoBoxMessage.q = str;
                infoBoxMessage.d();
            }
                break;
            case 4:
        final MainActivity mainActivity = this.activity;
        // Playback starts at the home card that has the focus.
        mainActivity.playChannelList(mainActivity.viewModel.homeChannels.getValue(), this.activity.viewModel.focusedChannel, null, false, true);
                break;
            case 5:
        this.activity.viewModel.menuLevel.f(1);
        this.activity.viewModel.messageVisible.f(false);
        this.activity.replaceFragment(new MenuFragment());
                break;
            case 6:
                List list3 = (List) o;
        this.activity.settingsAdapter.setItems(list3);
        this.activity.binding.recyclerSecond.setAdapter(this.activity.settingsAdapter);
                break;
            case 7:
        final Intent intent2 = new Intent(this.activity, DialogActivity.class);
        intent2.putExtra("dialog_type", 3);
        // Request code 9999 identifies the dialog's result, as 555 does for the welcome screen.
        this.activity.startActivityForResult(intent2, 9999);
                break;
            case 8:
                List list4 = (List) o;
        // A new CategoryListAdapter is built for every list received, unlike kinds 1 and 6, which
        // reuse the activity's adapters.
        CategoryListAdapter categoryListAdapter = new CategoryListAdapter(this.activity, list4, R.layout.rv_add_internet_channel_category_item);
        this.activity.binding.recyclerThird.setAdapter(categoryListAdapter);
                break;
            case 9:
                List list5 = (List) o;
        M3uListAdapter m3uListAdapter = new M3uListAdapter(this.activity, list5, R.layout.rv_m3u_item);
        this.activity.binding.recyclerSecond.setAdapter(m3uListAdapter);
                break;
            case 10:
        final AddM3uFragment m3uFragment = new AddM3uFragment();
        // The add page index is reset to 0 each time, before the AddM3uFragment replaces the
        // current fragment.
        this.activity.viewModel.addPageIndex.f(0);
        this.activity.replaceFragment(m3uFragment);
                break;
            default:
            // Plays a copy of channelList from selectedChannel; the last argument is true only
            // when the current category id is 2147483646L, the key that ChannelCategoryIndexer
            // maps to the full channel list.
            final ArrayList channels = new ArrayList<>(this.activity.viewModel.channelList);
            ChannelsViewModel viewModel = this.activity.viewModel;
            this.activity.playChannelList(channels, viewModel.selectedChannel, null, false, viewModel.currentCategory.id == 2147483646L);
                break;
        }
    }
}
