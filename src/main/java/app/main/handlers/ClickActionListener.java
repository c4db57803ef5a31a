/*
 * Handles three kinds of click using two captured objects. Kind 0 deletes an M3U list: it sends
 * the delete request with an auth header and subscribes response and error handlers, registered
 * with the view model's disposables. It then removes the clicked entry from recyclerSecond's
 * adapter at once, without waiting for the reply. Kind 1 and every other kind start a speed test
 * on the activity reached through the first object, then detach the listener from the button.
 */
package app.main.handlers;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.obrizo.tv.models.model.M3uList;
import com.obrizo.tv.speedtest.ui.SpeedtestActivity;

import app.network.ApiClient;
import app.speedtest.SpeedTestCallback;

/**
 * Click listener with captured arguments (M3uListAdapter, SpeedtestActivity): it keeps the
 * handler and the item as fields.
 */
public final class ClickActionListener implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;

    public ClickActionListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                M3uListAdapter adapter = (M3uListAdapter) first;
                M3uList m3uList = (M3uList) second;
                ChannelsViewModel viewModel = adapter.activity.viewModel;

                Log.d("**com.arena**", "m3u position " + viewModel.selectedM3uListIndex);
                ApiClient repository = viewModel.repository;
                // The id sent comes from m3uEvent at selectedM3uListIndex, not from the clicked
                // m3uList, so the two must name the same entry.
                String m3uId = String.valueOf(viewModel.m3uEvent.getValue().get(viewModel.selectedM3uListIndex).id);
                xd.n_2 request = repository.apiService.deleteM3uList(repository.buildAuthHeader(), m3uId);
                xd.n_2 single = new ke.c_2<>(request, new app.network.ResponseHandler(repository, 2)).i(ue.a_2.c).e(wd.b_2.a());
                ee.e_2 observer = new ee.e_2<>(new ResponseHandler(viewModel, 18), new MainDataConsumer(viewModel, 20));
                single.b(observer);
                viewModel.disposables.a(observer);
                // With one child left, focus moves to recyclerFirst before that row disappears.
                if (adapter.activity.binding.recyclerSecond.getChildCount() == 1) {
                    adapter.activity.binding.recyclerFirst.requestFocus();
                }

                adapters.BaseDataAdapter mainRecyclerEntry = (adapters.BaseDataAdapter) adapter.activity.binding.recyclerSecond.getAdapter();
                // The position is read before removal because notifyItemRangeRemoved needs the old
                // index.
                int position = mainRecyclerEntry.items.indexOf(m3uList);
                mainRecyclerEntry.items.remove(m3uList);
                mainRecyclerEntry.notifyItemRangeRemoved(position, 1);
                break;
            case 1:
                SpeedtestActivity.SetupThread listener = (SpeedtestActivity.SetupThread) first;
                Button button = (Button) second;
                SpeedtestActivity speedtestActivity = listener.activity;
                speedtestActivity.startTest();
                // Clearing the listener keeps a second click from starting another test.
                button.setOnClickListener(null);

                break;
            default:
                final SpeedTestCallback speedtestListener = (SpeedTestCallback) first;
                Button button2 = (Button) second;
                speedtestListener.activity.startTest();
                button2.setOnClickListener(null);
                break;
        }
    }
}
