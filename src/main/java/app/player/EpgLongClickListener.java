/*
 * Opens the EPG details dialog on a long press of an EPG row. It passes the row's bound epg
 * together with the current channel's name and icon, both taken from the adapter's fragment.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;

import app.binding.ItemPlayerEpgBinding;
import app.dialogs.DialogUtils;

public final class EpgLongClickListener implements View.OnLongClickListener {
    public final EpgListAdapter owner;
    public final ItemPlayerEpgBinding binding;

    public EpgLongClickListener(EpgListAdapter epgListAdapter, ItemPlayerEpgBinding itemBinding) {
        this.owner = epgListAdapter;
        this.binding = itemBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        EpgListAdapter adapter = this.owner;
        ItemPlayerEpgBinding binding = this.binding;
        androidx.fragment.app.FragmentActivity activity = adapter.fragment.getActivity();
        Epg epg = binding.epg;
        Channel channel = adapter.fragment.viewModel.currentChannel;
        DialogUtils.showEpgDetails(activity, epg, channel.name, channel.stream_icon);
        // Returning true consumes the long press, so no regular click follows on the same press.
        return true;
    }
}
