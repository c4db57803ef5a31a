/*
 * Binds channel rows in the add-internet-channels screen as checkable items, and clicking a row
 * adds or removes that channel. setupBinding sets where left focus goes and attaches a
 * CheckboxFocusListener of kind 0 to each row. bindItem passes each Channel's selected flag to its
 * checkBoxChecked observable. onItemClick reads that observable to choose between removing the
 * channel through the screen's view model and sending an add request through the view model's
 * ApiClient. The adapter reads the fragment's binding and viewModel, so both must be set before
 * rows are set up or clicked.
 */
package app.tv.channels;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.dto.RequestAddInternetChannels;
import com.obrizo.tv.models.model.Channel;
import com.planet_digital.tv.R;

import app.binding.ChannelCheckItemBinding;
import app.main.handlers.MainResultConsumer;
import app.main.handlers.ResponseHandler;
import app.main.handlers.ChannelsViewModel;

import adapters.BaseDataAdapter;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rxutil.ResponseChains;

public class ChannelCheckAdapter extends BaseDataAdapter {

  public final AddInternetChannelsFragment screen;

  public ChannelCheckAdapter(AddInternetChannelsFragment addInternetChannelsFragment, List list, int i) {
    super(list, i);
    this.screen = addInternetChannelsFragment;
  }

  @Override
  public void bindItem(Object obj, int i, ViewDataBinding viewDataBinding) {
    Channel channel = (Channel) obj;
    channel.checkBoxChecked.f(channel.selected);
  }

  @Override
  public void setupBinding(ViewDataBinding viewDataBinding) {
    ChannelCheckItemBinding channelItemBinding = (ChannelCheckItemBinding) viewDataBinding;
    // Left focus goes to the search layout while it is visible, otherwise to the second recycler.
    // The choice is made when setupBinding runs, so rows set up earlier keep their old target.
    channelItemBinding.itemContainer.setNextFocusLeftId(this.screen.binding.searchLayout.getVisibility() == View.VISIBLE ? R.id.layout_search : R.id.recycler_second);
    View checkBox = channelItemBinding.t;
    // Kind 0 selects the channel-checkbox branch of CheckboxFocusListener, which marks the channel
    // name selected and shows the select-channel hint.
    checkBox.setOnFocusChangeListener(new CheckboxFocusListener(this, channelItemBinding, 0));
  }

  @Override
  public void onItemClick(Object obj, int i) {
    Channel channel = (Channel) obj;
    // The current check state, not channel.selected, decides the branch: a checked row is removed
    // and an unchecked row is added.
    if (channel.checkBoxChecked.q) {
      this.screen.viewModel.removeInternetChannel(String.valueOf(channel.id));
      channel.selected = false;
      channel.checkBoxChecked.f(false);
    } else {
      // The add request carries a one-element id list; for example, a channel with id 42 sends
      // channels_ids ["42"].
      ArrayList<String> channelIds = new ArrayList<>();
      channelIds.add(String.valueOf(channel.id));
      ChannelsViewModel viewModel = this.screen.viewModel;
      Objects.requireNonNull(viewModel);
      RequestAddInternetChannels requestAddInternetChannels = new RequestAddInternetChannels();
      requestAddInternetChannels.channels_ids = channelIds;
      viewModel.disposables.d();
      yd.b_2 disposables = viewModel.disposables;
      ApiClient repository = viewModel.repository;
      // The chain is attached with code 2 and is given MainResultConsumer kind 2 and
      // ResponseHandler kind 4, both bound to the same view model, as its two handlers.
      disposables.a(ResponseChains.attach(repository, 2, repository.apiService.addInternetChannels(repository.buildAuthHeader(), requestAddInternetChannels))
          .i(ue.a_2.c).e(wd.b_2.a()).g(new MainResultConsumer(viewModel, 2), new ResponseHandler(viewModel, 4)));
      // Both local flags are set as soon as the request is built, without waiting on any response.
      channel.selected = true;
      channel.checkBoxChecked.f(true);
    }
  }
}
