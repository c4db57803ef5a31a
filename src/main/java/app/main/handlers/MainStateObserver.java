/*
 * Reacts to view model updates for MainActivity, with kind choosing one branch. The branches fill
 * recyclers and restore or move the EPG position, or check the subscription expiry date and warn
 * when it is near. Others set the expired state, start playback, swap in a new radio or
 * add-channels fragment, or set the page size or the width of recyclerSecond. Kinds 10 and above,
 * and negatives, take the default branch, which plays a copy of the channel list.
 */
package app.main.handlers;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.tv.channels.AddInternetChannelsFragment;
import radio.ui.RadioFragment;

/**
 * Observers of the view model's data for MainActivity. {@code kind} selects the reaction.
 */
public final class MainStateObserver
        implements androidx.lifecycle.Observer {

    public final int kind;
    public final MainActivity activity;

    public MainStateObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                List list = (List) o;
        this.activity.epgAdapter.setItems(list);
        this.activity.binding.recyclerFourth.setAdapter(this.activity.epgAdapter);
        final int scrollTarget = this.activity.viewModel.scrollTarget;
        int position;
        // 0: restore the saved position, 1: last item, 2: first item
        if (scrollTarget != 0) {
            // Any value other than 0, 1 or 2 sets the adapter and does nothing more, leaving
            // scrollTarget unchanged.
            if (scrollTarget != 1) {
                if (scrollTarget == 2) {
                    this.activity.binding.recyclerFourth.scrollToPosition(0);
            // Resetting scrollTarget to 0 makes the next update restore currentEpgIndex instead of
            // jumping again.
            this.activity.viewModel.scrollTarget = 0;
            this.activity.binding.recyclerFourth.requestFocus();
                }
            } else {
                this.activity.binding.recyclerFourth.scrollToPosition(list.size() - 1);
            this.activity.binding.recyclerFourth.requestFocus();
            this.activity.viewModel.scrollTarget = 0;
            }
        } else {
            position = activity.viewModel.currentEpgIndex;
            this.activity.binding.recyclerFourth.setSelectedPosition(position);
        }
                break;
            case 1:
                List list2 = (List) o;
        this.activity.categoryAdapter.setItems(list2);
        this.activity.binding.recyclerFirst.setAdapter(this.activity.categoryAdapter);
        this.activity.scheduleFocusAt(R.id.recycler_first);
                break;
            case 2:
        final String expireDate = this.activity.viewModel.expireDate.q;
        final SimpleDateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        try {
            // If parsing fails, date keeps the time taken just above, which is no later than the
            // calendar read below, so minutes is 0 and the subscription is marked expired.
            date = format.parse(expireDate);
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        final Calendar instance = Calendar.getInstance();
        // Time left in whole, truncated minutes, and numDays is that divided by 1440; for an
        // expiry 3 days and 2 hours ahead, minutes is 4440 and numDays is 3.
        final long minutes = (date.getTime() - instance.getTime().getTime()) / 1000L / 60L;
        long numDays = minutes / 60L / 24L;
        if (minutes <= 0L) {
            this.activity.setSubscriptionExpired(true);
        } else if (5L >= numDays) {
            StringBuilder sb = new StringBuilder();
            sb.append(activity.viewModel.languageObservable.q.expire_popup.subscription_ends_label).append(" ");
            sb.append(numDays).append(" ");
            sb.append(activity.viewModel.languageObservable.q.expire_popup.days_label);
            this.activity.binding.expireLabel.setText(sb.toString());
            Resources resources = this.activity.getResources();
            this.activity.binding.expireLabel.setTextColor(resources.getColor(R.color.expire_soon_color));
            this.activity.binding.expireLabel.setVisibility(View.VISIBLE);
            this.activity.viewModel.expireWarningShown.f(true);
            // Besides the label, the same day count goes to a dialog of type 2 as its info
            // message.
            StringBuilder sb2 = new StringBuilder();
            sb2.append(numDays).append(" ").append(activity.viewModel.languageObservable.q.expire_popup.days_label);
            final Intent intent = new Intent(this.activity, DialogActivity.class);
            intent.putExtra("dialog_type", 2);
            intent.putExtra("info_message", sb2.toString());
            this.activity.startActivity(intent);
        }
                break;
            case 3:
                // The Boolean is unboxed straight into the expired state.
                this.activity.setSubscriptionExpired((Boolean) o);
                break;
            case 4:
                Channel channel = (Channel) o;
        this.activity.playChannelList(activity.viewModel.playlist, channel, null, false, false);
                break;
            case 5:
        RadioFragment radioFragment = this.activity.radioFragment;
        // The previous radio fragment's player is called before a new RadioFragment, built with
        // the activity's media session connector, replaces it.
        if (radioFragment != null) {
            ((y4.d) radioFragment.player.x).a();
        }
        this.activity.radioFragment = new RadioFragment(this.activity.mediaSessionConnector);
        this.activity.replaceFragment(this.activity.radioFragment);
        this.activity.scheduleFocusAt(R.id.recycler_first);
                break;
            case 6:
                Integer num = (Integer) o;
            // Only 12, 13, 16, 17 and 18 are copied into pageSize; any other value is ignored.
            switch (num) {
                case 12:
                    this.activity.viewModel.pageSize.set(12);
                    break;
                case 17:
                    this.activity.viewModel.pageSize.set(17);
                    break;
                case 18:
                    this.activity.viewModel.pageSize.set(18);
                    break;
                case 16:
                    this.activity.viewModel.pageSize.set(16);
                    break;
                case 13:
                    this.activity.viewModel.pageSize.set(13);
                    break;
                default:
                    break;
            }
            break;
            case 7:
                List list4 = (List) o;
        // Appends to the adapter's items instead of replacing them, as the other list branches do.
        this.activity.internetChannelAdapter.addItems(list4);
                break;
            case 8:
                Float f10 = (Float) o;
        // The width is rounded to the nearest whole number.
        this.activity.setViewWidth(this.activity.binding.recyclerSecond, Math.round(f10.floatValue()));
                break;
            case 9:
        final AddInternetChannelsFragment addInternetChannelsFragment = new AddInternetChannelsFragment();
        this.activity.viewModel.addPageIndex.f(0);
        this.activity.replaceFragment(addInternetChannelsFragment);
                break;
            default:
            MainActivity mainActivity2 = this.activity;
            // Differs from MainActivityObserver's default: here the fourth argument is true and
            // the last is false.
            mainActivity2.playChannelList(new ArrayList<>(activity.viewModel.channelList), mainActivity2.viewModel.selectedChannel, null, true, false);
            break;
        }
    }
}
