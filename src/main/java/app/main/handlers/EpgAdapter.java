/*
 * Binds program-guide entries (Epg) to rows and reacts to clicks, reading all its state from the
 * activity's view model: selectedEpgDay, todayIndex, currentEpgIndex and selectedChannel.
 * setupBinding attaches a ChannelFocusListener with code 2 to each row. bindItem uses the day and
 * index comparisons to choose the running-program indicator and the title tint. onItemClick uses
 * the same state, plus the channel's catch-up flag, to either show the current program or start
 * playback of the clicked entry.
 */
package app.main.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.BaseDataAdapter;
import app.binding.RvEpgItemMainBinding;
import app.tv.channels.ChannelFocusListener;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import java.util.List;

import util.ViewUtils;

public class EpgAdapter extends BaseDataAdapter {
    public final MainActivity activity;

    public EpgAdapter(MainActivity activity, List items, int varId) {
        super(items, varId);
        this.activity = activity;
    }

    @Override
    public void setupBinding(ViewDataBinding binding) {
        RvEpgItemMainBinding itemBinding = (RvEpgItemMainBinding) binding;

        // Set once per binding rather than per bound item, so it stays attached when the row is
        // reused for another entry.
        itemBinding.rowView.setOnFocusChangeListener(new ChannelFocusListener(this, itemBinding, 2));
    }

    @Override
    public void bindItem(Object item, int position, ViewDataBinding binding) {
        Epg epg = (Epg) item;
        RvEpgItemMainBinding itemBinding = (RvEpgItemMainBinding) binding;

        // programs after the one currently running
        if (activity.viewModel.selectedEpgDay >= activity.viewModel.todayIndex &&
                (activity.viewModel.selectedEpgDay != activity.viewModel.todayIndex
                        || position > activity.viewModel.currentEpgIndex)) {
            // Example: todayIndex 2, selectedEpgDay 2, currentEpgIndex 5 sends position 6 here and
            // position 5 to the else branch. If ResponseHandler found no today section, todayIndex
            // is -1 and selectedEpgDay is at least 0, so every row takes this branch.
            itemBinding.indicator.setVisibility(View.INVISIBLE);
            TextView textView = itemBinding.titleText;
            MainActivity mainActivity = this.activity;
            ViewUtils.tintText(mainActivity, R.color.rv_color_focused, textView);
        } else {
            // Only the running program of today's section shows the indicator; earlier programs
            // and past days hide it.
            if (position == activity.viewModel.currentEpgIndex
                    && activity.viewModel.selectedEpgDay == activity.viewModel.todayIndex) {
                itemBinding.indicator.setVisibility(View.VISIBLE);
            } else {
                itemBinding.indicator.setVisibility(View.INVISIBLE);
            }
            // Programs that have started or ended get the focused colour only when the channel
            // offers catch-up, and the unfocused colour otherwise.
            if (activity.viewModel.selectedChannel.hasCatchUp()) {
                TextView textView = itemBinding.titleText;
                MainActivity mainActivity = this.activity;
                ViewUtils.tintText(mainActivity, R.color.rv_color_focused, textView);
            } else {
                TextView textView = itemBinding.titleText;
                MainActivity mainActivity = this.activity;
                ViewUtils.tintText(mainActivity, R.color.rv_color_unfocused, textView);
            }
        }
    }

    @Override
    public void onItemClick(Object item, int position) {
        Epg epg = (Epg) item;

        // && binds before ||, so this reads (later position and later day) or no catch-up; either
        // way the current program is shown instead of the clicked entry.
        if (position > activity.viewModel.currentEpgIndex
                && activity.viewModel.selectedEpgDay > activity.viewModel.todayIndex
                || !activity.viewModel.selectedChannel.hasCatchUp() )
            MainActivity.showCurrentProgram(activity);
        else if (!epg.getDateGreaterThanNow()){
            // The last flag is true when the current category id is Integer.MAX_VALUE-1, i.e.
            // 2147483646, the id that ResponseHandler gives the local PiP category.
            activity.playChannelList(activity.viewModel.channelsEvent.getValue(),
                    activity.viewModel.selectedChannel, epg, false,
                    activity.viewModel.currentCategory.id == Integer.MAX_VALUE-1);
        }
    }

}
