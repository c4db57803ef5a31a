/*
 * Observes list LiveData for AddInternetChannelsFragment, with kind choosing the reaction. Kind 0
 * attaches the countries adapter to the second recycler and fills it with the emitted list. Any
 * other kind ignores the emitted value and empties the channels adapter.
 */
package app.tv.channels;

import androidx.lifecycle.Observer;

import adapters.BaseDataAdapter;

import java.util.List;

public final class ChannelListObserver implements Observer {

  public final int kind;
  public final AddInternetChannelsFragment owner;

  public ChannelListObserver(AddInternetChannelsFragment addInternetChannelsFragment, int i) {
    this.kind = i;
    this.owner = addInternetChannelsFragment;
  }

  @Override
  public final void onChanged(Object o) {
    switch (this.kind) {
      case 0:
        this.owner.binding.secondRecycler.setAdapter(this.owner.countriesAdapter);
        this.owner.countriesAdapter.setItems((List) o);
        return;
      default:
        BaseDataAdapter channelAdapter = this.owner.channelsAdapter;
        channelAdapter.items.clear();
        channelAdapter.notifyDataSetChanged();
    }
  }

}
