/*
 * Delivers results and errors from asynchronous loads into ChannelsViewModel. The kind given to
 * the constructor decides how value is cast and what is updated. Error kinds pass the Throwable to
 * handleError with true, except kind 1, which only sets hasError. Success kinds copy data into
 * view model fields and events, set screen state, and most clear processing at the end. They cover
 * paged internet channels (3), news countries (6) and filters (7), favorites (9), radios (11, 13),
 * call-center phones (12), player guides (15), internet countries (16), channel search (19) and an
 * added m3u list (21). A value whose type does not fit the kind throws ClassCastException.
 */
package app.main.handlers;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Countries;
import com.obrizo.tv.models.model.NewsFilter;
import com.obrizo.tv.models.model.PlayerGuide;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.response.ResponseFavorites;
import com.obrizo.tv.models.response.ResponseInternetCategories;
import com.obrizo.tv.models.response.ResponseInternetChannelsSearch;
import com.obrizo.tv.models.response.ResponseM3uChannels;
import com.obrizo.tv.models.response.ResponseM3uLists;
import com.obrizo.tv.models.response.ResponseRadios;
import com.obrizo.tv.models.response.ResponseRegisterInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.reactive.ValueConsumer;

public final class MainDataConsumer implements ValueConsumer {
    /**
     * Selects the branch in accept; values with no case of their own fall to default and are
     * handled as errors.
     */
    public final int kind;
    public final ChannelsViewModel viewModel;

    public MainDataConsumer(ChannelsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                viewModel.handleError((Throwable) value, true);
                return;
            case 1: {
                ChannelsViewModel viewModel = this.viewModel;
                Throwable error = (Throwable) value;
                // Unlike every other error kind, this one does not call handleError; the Throwable
                // is only cast.
                viewModel.hasError.f(true);
                return;
            }
            case 2:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 3: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseM3uChannels response = (ResponseM3uChannels) value;
                // The branch works on a copy of response.data, so the response list itself is not
                // changed.
                ArrayList arrayList = new ArrayList<>(response.data);
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    Channel channel = (Channel) iterator.next();
                    // Each channel's favorite flag is passed to isFavorite before the list is
                    // published.
                    channel.isFavorite.f(channel.favorite);
                }
                // Page 1 replaces the list, and any later page goes to internetChannelsNextPage as
                // its own copy. Example: page 1 with 20 channels sets internetChannels and screen
                // state 2, and page 2 then sets only the next-page event.
                if (viewModel.pageIndex != 1) {
                    viewModel.internetChannelsNextPage.setValue(new ArrayList<>(arrayList));
                } else if (arrayList.size() > 0) {
                    viewModel.internetChannels.setValue(arrayList);
                    viewModel.screenState.f(2);
                } else {
                    viewModel.emptyMessage.setValue(viewModel.languageObservable.q.internet_channels.channels.no_channels_msg);
                    viewModel.emptyVisible.f(true);
                    viewModel.selectedInternetChannel.setValue(null);
                    viewModel.screenState.f(1);
                }
                // Every page is appended, including an empty one, so allInternetChannels grows
                // across pages; nothing here clears it.
                viewModel.allInternetChannels.addAll(new ArrayList(arrayList));
                // Taken from every response, so it follows the latest reply: last_page 3 gives
                // maxPageIndex 3.
                viewModel.maxPageIndex = response.meta.last_page;
                viewModel.processing.f(false);
                return;
            }
            case 4:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 5:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 6: {
                ChannelsViewModel viewModel = this.viewModel;
                List<Countries> list = (List<Countries>) value;
                List<String> labels = new ArrayList<>();
                // The header label comes first, so country i is at index i + 1 of the published
                // list: countries [A, B] give [label, A, B].
                labels.add(viewModel.languageObservable.q.news.country_filter_label);
                // The countries are stored and nameEvent is set before applyNewsCountries is
                // called.
                viewModel.countries = list;
                List<String> names = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    names.add(((Countries) iterator.next()).name);
                }
                labels.addAll(names);
                viewModel.nameEvent.setValue(labels);
                viewModel.applyNewsCountries();
                return;
            }
            case 7: {
                ChannelsViewModel viewModel = this.viewModel;
                List<NewsFilter> list = (List<NewsFilter>) value;
                List<String> labels = new ArrayList<>();
                // Same layout as the country labels: the header first, then one name per filter.
                labels.add(viewModel.languageObservable.q.news.news_filter_label);
                viewModel.newsFilters = list;
                List<String> names = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    names.add(((NewsFilter) iterator.next()).name);
                }
                labels.addAll(names);
                viewModel.labelEvent.setValue(labels);
                // The index is reset to 0 before applyNewsFilters is called, whatever index was
                // selected in an earlier list.
                viewModel.newsFilterIndex = 0;
                viewModel.applyNewsFilters();
                return;
            }
            case 8:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 9: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseFavorites favorites = (ResponseFavorites) value;
                viewModel.favoriteRadios = favorites.radios;
                // Favorite channels go through prepareChannels on a copy; radios and vods are
                // stored as received.
                viewModel.favoriteChannels = viewModel.prepareChannels(new ArrayList<>(favorites.channels));
                viewModel.favoriteVods = favorites.vods;
                List<Channel> channels = new ArrayList<>();
                // Radios get their favorite flag applied here, even though only channels are
                // published below.
                Iterator<Radio> iterator = viewModel.favoriteRadios.iterator();
                while (iterator.hasNext()) {
                    Radio radio = iterator.next();
                    radio.isFavorite.f(radio.favorite);
                }
                channels.addAll(viewModel.favoriteChannels);
                // Only channels decide emptiness: with no favorite channels, the empty message and
                // screen state 1 are shown even when favorite radios exist.
                if (channels.isEmpty()) {
                    viewModel.screenState.f(1);
                    viewModel.emptyVisible.f(true);
                    viewModel.emptyMessage.setValue(viewModel.languageObservable.q.favorites.no_tv_channels);
                } else {
                    viewModel.screenState.f(2);
                    viewModel.channelsEvent.setValue(channels);
                }
                viewModel.processing.f(false);
                return;
            }
            case 10:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 11: {
                ChannelsViewModel viewModel = this.viewModel;
                List list = (List) value;
                // The list is published as received, with no favorite flags applied and no screen
                // state change.
                viewModel.radioEvent.setValue(list);
                viewModel.processing.f(false);
                return;
            }
            case 12: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseRegisterInfo info = (ResponseRegisterInfo) value;
                viewModel.callCenterEvent.setValue(info.call_center_phones);
                return;
            }
            case 13: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseRadios response = (ResponseRadios) value;
                // An empty radio list leaves radioEvent as it was, but screen state 1 and
                // processing false are still set.
                if (response.radios.size() > 0) {
                    Iterator<Radio> iterator = response.radios.iterator();
                    while (iterator.hasNext()) {
                        Radio radio = iterator.next();
                        radio.isFavorite.f(radio.favorite);
                    }
                    viewModel.radioEvent.setValue(response.radios);
                }
                viewModel.screenState.f(1);
                viewModel.processing.f(false);
                return;
            }
            case 14:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 15: {
                ChannelsViewModel viewModel = this.viewModel;
                List list = (List) value;
                if (list != null && !list.isEmpty()) {
                    // playerGuides is replaced only when the list has entries; a null or empty
                    // list keeps the old guides and sets screen state 1.
                    viewModel.playerGuides = list;
                    // Numbered titles: "1. name", "2. name", ...
                    ArrayList<String> titles = new ArrayList<>();
                    Iterator iterator = viewModel.playerGuides.iterator();
                    int number = 1;
                    while (iterator.hasNext()) {
                        titles.add(number + ". " + ((PlayerGuide) iterator.next()).name);
                        number++;
                    }
                    viewModel.stringsEvent.setValue(titles);
                    viewModel.screenState.f(2);
                } else {
                    viewModel.screenState.f(1);
                }
                viewModel.processing.f(false);
                return;
            }
            case 16: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseInternetCategories categories = (ResponseInternetCategories) value;
                List<Countries> countries = categories.countries;
                if (countries != null && !countries.isEmpty()) {
                    viewModel.countriesEvent.setValue(categories.countries);
                } else {
                    // A null or empty country list is published as a new empty list, so this kind
                    // never publishes null.
                    viewModel.countriesEvent.setValue(new ArrayList<>());
                }
                // The internet screen state is set to 1 in both cases.
                viewModel.internetScreenState.f(1);
                viewModel.processing.f(false);
                return;
            }
            case 17:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 18:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 19: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseInternetChannelsSearch search = (ResponseInternetChannelsSearch) value;
                // The search result channels are published as a copy, with no favorite flags
                // applied.
                viewModel.filteredChannelsEvent.setValue(new ArrayList<>(search.channels));
                viewModel.processing.f(false);
                return;
            }
            case 20:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 21: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseM3uLists lists = (ResponseM3uLists) value;
                androidx.databinding.k_2 urlInput = viewModel.urlInput;
                if ("https://" != urlInput.q) {
                    urlInput.q = "https://";
                    urlInput.d();
                }
                androidx.databinding.k_2 nameInput = viewModel.nameInput;
                if ("" != nameInput.q) {
                    nameInput.q = "";
                    nameInput.d();
                }
                viewModel.infoBoxMessage.f(viewModel.languageObservable.q.guide.internet_channels.add_m3u8_list.success_msg);
                // m3uListAdded receives null, so the event carries no data.
                viewModel.m3uListAdded.setValue(null);
                viewModel.processing.f(false);
                // The m3u lists are reloaded last, with false, after processing has been cleared.
                viewModel.loadM3uLists(false);
                return;
            }
            default:
                this.viewModel.handleError((Throwable) value, true);
                return;
        }
    }
}
