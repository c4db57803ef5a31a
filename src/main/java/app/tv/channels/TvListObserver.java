/*
 * Observes list LiveData for AddInternetChannelsFragment. Kind 0 fills the categories adapter. Any
 * other kind fills the channels adapter and moves the channels list selection back to position 0,
 * so each new list starts at its first row.
 */
package app.tv.channels;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TvListObserver implements Observer {

  public final int kind;
  public final AddInternetChannelsFragment owner;

  public TvListObserver(AddInternetChannelsFragment addInternetChannelsFragment, int i) {
    this.kind = i;
    this.owner = addInternetChannelsFragment;
  }

  @Override
  public final void onChanged(Object o) {
    switch (this.kind) {
      case 0:
        this.owner.categoriesAdapter.setItems((List) o);
        return;
      default:
        this.owner.channelsAdapter.setItems((List) o);
        this.owner.binding.channelsRecycler.setSelectedPosition(0);
    }
  }

}
