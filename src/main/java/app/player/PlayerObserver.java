package app.player;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.planet_digital.tv.R;

import java.util.List;
import java.util.Map;

/**
 * One observer serving three streams chosen by type: 0 updates the favorite button, 1 applies an
 * EPG list to the layout, and any other type removes a channel from one group.
 */
public final class PlayerObserver implements androidx.lifecycle.Observer, h4.c_2 {
    public final int type;
    public final PlayerFragment fragment;

    public PlayerObserver(PlayerFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.type) {
            case 0:
                PlayerFragment playerFragment = this.fragment;
                // The value is cast and unboxed, so a null value would throw here.
                if (((Boolean) value).booleanValue()) {
                    playerFragment.controllerBinding.btnFavorites.setText(playerFragment.viewModel.languageObservable.q.internet_channels.channels.favorite);
                    playerFragment.controllerBinding.btnFavorites.setIcon(playerFragment.getResources().getDrawable(R.drawable.ic_favorite, null));
                    return;
                }
                playerFragment.controllerBinding.btnFavorites.setIcon(playerFragment.getResources().getDrawable(R.drawable.ic_favorites, null));
                playerFragment.controllerBinding.btnFavorites.setText(playerFragment.viewModel.languageObservable.q.internet_channels.channels.add_to_favorite);
                return;
            case 1:
                PlayerFragment playerFragment2 = this.fragment;
                List<Epg> epgs = (List<Epg>) value;
                playerFragment2.epgsAdapter.setItems(epgs);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(playerFragment2.controllerBinding.mboundView0);
                // An empty list hides the EPG panel with INVISIBLE, which keeps its space in the
                // layout, and sets the space margin from the no-epgs height dimension.
                if (!epgs.isEmpty()) {
                    playerFragment2.controllerBinding.epgGrid.setVisibility(View.VISIBLE);
                    constraintSet.setMargin(R.id.space, ConstraintSet.TOP, playerFragment2.getResources().getDimensionPixelSize(R.dimen.player_animation_height));
                } else {
                    playerFragment2.controllerBinding.epgGrid.setVisibility(View.INVISIBLE);
                    constraintSet.setMargin(R.id.space, ConstraintSet.TOP, playerFragment2.getResources().getDimensionPixelSize(R.dimen.player_animation_no_epgs_height));
                }
                constraintSet.applyTo(playerFragment2.controllerBinding.mboundView0);
                playerFragment2.updateLayout();
                // Selection is applied after the layout update and uses the view model's epgIndex,
                // which is -1 when setEpgIndexFromList found no matching entry.
                playerFragment2.controllerBinding.epgGrid.setSelectedPosition(playerFragment2.viewModel.epgIndex);
                return;
            default:
                PlayerFragment playerFragment3 = this.fragment;
                TvChannel channel = (TvChannel) value;
                Map<Long, List> channelGroups = playerFragment3.channelsViewModel.channelsByCategory;
                // The favourites' channel list is updated here
                Long favoritesId = 2147483645L;
                List<TvChannel> list = channelGroups.get(favoritesId);
                // A missing or empty group is left as it is. List.remove drops only the first
                // element equal to the channel.
                if (list != null && !list.isEmpty()) {
                    list.remove(channel);
                    playerFragment3.channelsViewModel.channelsByCategory.put(favoritesId, list);
                }
                return;
        }
    }
}
