/*
 * Reacts to view model updates for MainActivity, with kind choosing one branch. The branches move
 * focus, swap adapters after setting their items, open a fragment or the PIN popup, remove one
 * channel row, show a message, or map an Integer to a page size. As an ae.b_2 it also shows the
 * message of any throwable it receives. Kinds 6, 7, negatives and any above 12 take the default
 * branch, which expects an Integer.
 */
package app.main.handlers;

import android.content.Intent;
import android.os.Handler;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.pin.PinPopActivity;
import com.planet_digital.tv.R;

import java.util.List;

import util.Utils;
import app.internet.InternetChannelsFragment;

/**
 * Observers of the view model's data for MainActivity; {@code kind} selects the reaction.
 * The errors received are shown to the user.
 */
public final class MainEventObserver
        implements androidx.lifecycle.Observer, ae.b_2 {

    public final int kind;
    public final MainActivity activity;

    public MainEventObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0:
        this.activity.scheduleFocusAt(R.id.recycler_first);
                break;
            case 1:
                List list = (List) o;
        this.activity.dateAdapter.setItems(list);
        this.activity.binding.recyclerThird.setAdapter(this.activity.dateAdapter);
        // The selection is restored from selectedEpgDay after the adapter is set.
        this.activity.binding.recyclerThird.setSelectedPosition(this.activity.viewModel.selectedEpgDay);
                break;
            case 2:
                List list2 = (List) o;
        this.activity.replaceFragment(new InternetChannelsFragment(list2));
                break;
            case 3:
        this.activity.binding.recyclerNavigation.requestFocus();
                break;
            case 4:
                String str = (String) o;
        // When the text is the no-channels message, the info box also gets the matching guide
        // text; the message itself is shown in either case.
        if (str.equals(this.activity.viewModel.languageObservable.q.internet_channels.channels.no_channels_msg)) {
            this.activity.viewModel.infoBoxMessage.f(this.activity.viewModel.languageObservable.q.guide.internet_channels.channels.no_channels_screen_info);
        }
        this.activity.binding.messageText.setText(str);
        this.activity.viewModel.messageVisible.f(true);
                break;
            case 5:
                Long categoryId = (Long) o;
            final Intent intent = new Intent(this.activity, PinPopActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("category_id", categoryId);
            // The category id goes with the intent, and request code 3333 identifies the PIN
            // result.
            this.activity.startActivityForResult(intent, 3333);
                break;
            case 8:
        // Focus is requested 50 ms later on a Handler bound to the calling thread's looper, not at
        // once.
        new Handler().postDelayed(new MainFocusRequestRunnable(this.activity, 1), 50L);
                break;
            case 9:
                List list3 = (List) o;
        this.activity.internetChannelAdapter.setItems(list3);
        this.activity.binding.recyclerSecond.setAdapter(this.activity.internetChannelAdapter);
        this.activity.scheduleFocusAt(R.id.recycler_first);
                break;
            case 10:
                Channel m3uChannel = (Channel) o;
            adapters.BaseDataAdapter mainRecyclerEntry = (adapters.BaseDataAdapter) activity.binding.recyclerSecond.getAdapter();
            // The index is taken before removal for notifyItemRangeRemoved; focus then returns to
            // recyclerSecond.
            int position = mainRecyclerEntry.items.indexOf(m3uChannel);
            mainRecyclerEntry.items.remove(m3uChannel);
            mainRecyclerEntry.notifyItemRangeRemoved(position, 1);
            activity.binding.recyclerSecond.requestFocus();
                break;
            case 11:
        this.activity.binding.recyclerFirst.requestFocus();
        this.activity.binding.recyclerFirst.setSelectedPosition(0);
                break;
            case 12:
                List localTvList = (List) o;
        this.activity.localTvAdapter.setItems(localTvList);
        this.activity.binding.recyclerFirst.setAdapter(this.activity.localTvAdapter);
                break;
            default:
                Integer num = (Integer) o;
            // Maps the value to a page size: 0 and 4 give 14, 1 and 5 give 15, 2 gives 19 and 3
            // gives 20; any other value leaves pageSize as it was.
            switch (num) {
                case 0:
                    this.activity.viewModel.pageSize.set(14);
                    break;
                case 1:
                    this.activity.viewModel.pageSize.set(15);
                    break;
                case 2:
                    this.activity.viewModel.pageSize.set(19);
                    break;
                case 3:
                    this.activity.viewModel.pageSize.set(20);
                    break;
                case 4:
                    this.activity.viewModel.pageSize.set(14);
                    break;
                case 5:
                    this.activity.viewModel.pageSize.set(15);
                    break;
                default:
                    break;
            }
                break;
        }
    }

    @Override
    public void e(Object obj) {
        // The cast assumes the object is a Throwable; its message is shown as is.
        Throwable th = (Throwable) obj;
        Utils.showMessage(this.activity, th.getMessage());
    }
}
