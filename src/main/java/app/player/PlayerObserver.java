/*
 * Observes changes for PlayerFragment, with an int type that picks what each change updates. Type
 * 0 takes a Boolean favourite state and switches the favourites button's icon and text. Type 1
 * takes an EPG list: it fills the EPG adapter, shows or hides the EPG grid, sets the space view's
 * top margin to match and selects viewModel.epgIndex. Any other type removes a TvChannel from the
 * favourites list kept in channelsViewModel.channelsByCategory.
 */
package app.player;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.planet_digital.tv.R;

import java.util.List;
import java.util.Map;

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
                if (((Boolean) value).booleanValue()) {
                    fragment.controllerBinding.btnFavorites.setText(fragment.viewModel.languageObservable.q.internet_channels.channels.favorite);
                    fragment.controllerBinding.btnFavorites.setIcon(fragment.getResources().getDrawable(R.drawable.ic_favorite, null));
                    return;
                }
                fragment.controllerBinding.btnFavorites.setIcon(fragment.getResources().getDrawable(R.drawable.ic_favorites, null));
                fragment.controllerBinding.btnFavorites.setText(fragment.viewModel.languageObservable.q.internet_channels.channels.add_to_favorite);
                return;
            case 1:
                List<Epg> epgs = (List<Epg>) value;
                fragment.epgsAdapter.setItems(epgs);
                // The root layout's current constraints are cloned, so applying the set back
                // changes only the space margin.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(fragment.controllerBinding.mboundView0);
                // A non-empty list uses the player_animation_height margin and an empty one uses
                // player_animation_no_epgs_height. The grid is made invisible rather than gone, so
                // it keeps its layout space.
                if (!epgs.isEmpty()) {
                    fragment.controllerBinding.epgGrid.setVisibility(View.VISIBLE);
                    constraintSet.setMargin(R.id.space, ConstraintSet.TOP, fragment.getResources().getDimensionPixelSize(R.dimen.player_animation_height));
                } else {
                    fragment.controllerBinding.epgGrid.setVisibility(View.INVISIBLE);
                    constraintSet.setMargin(R.id.space, ConstraintSet.TOP, fragment.getResources().getDimensionPixelSize(R.dimen.player_animation_no_epgs_height));
                }
                constraintSet.applyTo(fragment.controllerBinding.mboundView0);
                fragment.updateLayout();
                // epgIndex is read after the items are set. It is -1 when setEpgIndexFromList
                // found no match.
                fragment.controllerBinding.epgGrid.setSelectedPosition(fragment.viewModel.epgIndex);
                return;
            default:
                TvChannel channel = (TvChannel) value;
                Map<Long, List> channelGroups = fragment.channelsViewModel.channelsByCategory;
                // The favourites' channel list is updated here
                Long favoritesId = 2147483645L;
                // A null or empty favourites list is left as it is. Otherwise the channel is
                // removed by equals and the same list is put back under the key.
                List<TvChannel> list = channelGroups.get(favoritesId);
                if (list != null && !list.isEmpty()) {
                    list.remove(channel);
                    fragment.channelsViewModel.channelsByCategory.put(favoritesId, list);
                }
                return;
        }
    }
}
