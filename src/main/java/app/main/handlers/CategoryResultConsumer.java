/*
 * Turns a loaded category list into the menu the channels screen shows, then selects its first
 * entry. The kind passed to the constructor picks the branch. Kind 0 expects a
 * ResponseRadioCategories and inserts All and Favorites in front of the server categories,
 * changing that list in place. Any other kind expects a plain category list and builds a new list:
 * All, Favorites and Internet first, then the server categories, then catch-up, and
 * picture-in-picture last when the device supports it. In both branches, categories whose id
 * appears in items are flagged as locked, and the view model gets the list, the selection at
 * position 0 and screen state 1.
 */
package app.main.handlers;

import android.util.Log;

import com.obrizo.tv.models.model.FiltersLabels;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseRadioCategories;
import com.planet_digital.tv.R;

import java.util.ArrayList;
import java.util.List;

import app.reactive.ValueConsumer;
import util.Device;

public final class CategoryResultConsumer implements ValueConsumer {
    public final int kind;
    public final ChannelsViewModel viewModel;
    /**
     * Ids of locked categories, matched with contains, so an entry must be equal by equals to a
     * category's id to lock it.
     */
    public final List items;

    public CategoryResultConsumer(ChannelsViewModel viewModel, List items, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                ChannelsViewModel viewModel = this.viewModel;
                List lockedCategories = this.items;
                ResponseRadioCategories response = (ResponseRadioCategories) value;
                TvChannelCategory categoryAll = new TvChannelCategory(viewModel.languageObservable.q.filters.radio.all.name,
                        R.drawable.ic_all, "", 0);
                FiltersLabels.FilterLabel favoritesLabel = viewModel.languageObservable.q.filters.radio.favorites;
                TvChannelCategory categoryFavorites = new TvChannelCategory(favoritesLabel.name,
                        R.drawable.ic_favorite, "", Integer.parseInt(favoritesLabel.id));
                // Locking is checked before the built-in entries are inserted, so All and
                // Favorites are never compared against the locked ids.
                for (TvChannelCategory tvChannelCategory : response.categories) {
                    if (lockedCategories.contains(tvChannelCategory.id)) {
                        tvChannelCategory.lockedCategory = true;
                    }
                }
                // This inserts into the response's own list and shifts the server entries: [News,
                // Sport] becomes [All, Favorites, News, Sport].
                response.categories.add(0, categoryAll);
                response.categories.add(1, categoryFavorites);
                // The selection is set before categoriesEvent is updated, so the selected category
                // and position are already in place when the list is published.
                viewModel.selectedCategory = response.categories.get(0);
                viewModel.selectedCategoryPosition = 0;
                viewModel.categoriesEvent.setValue(response.categories);
                viewModel.screenState.f(1);
                return;
            }
            default: {
                ChannelsViewModel viewModel = this.viewModel;
                List items = this.items;
                List list = (List) value;
                // A null or empty list leaves every view model field and the screen state
                // untouched.
                if (list != null && list.size() > 0) {
                    // Built-in menu entries use fixed ids
                    TvChannelCategory categoryAll2 = new TvChannelCategory(viewModel.languageObservable.q.category_menu.all,
                            R.drawable.ic_all, 0L);
                    TvChannelCategory categoryFavorites2 = new TvChannelCategory(viewModel.languageObservable.q.category_menu.favorites,
                            R.drawable.ic_favorite, 2147483645L);
                    // 2147483647 is Integer.MAX_VALUE, and the other built-in ids are the values
                    // just below it, so the built-in entries have distinct ids; 2147483646 is the
                    // picture-in-picture id.
                    TvChannelCategory categoryCatchup = new TvChannelCategory(viewModel.languageObservable.q.menu.catchup,
                            R.drawable.ic_catch_up_small, 2147483647L);
                    TvChannelCategory categoryPip = new TvChannelCategory(viewModel.languageObservable.q.channels.submenu.pip,
                            R.drawable.ic_pip, 2147483646L);
                    TvChannelCategory categoryInternet = new TvChannelCategory(viewModel.languageObservable.q.category_menu.internet_tv_category,
                            R.drawable.ic_add_internet_channel, 2147483644L);

                    for (TvChannelCategory category : (List<TvChannelCategory>) list) {
                        if (items.contains(category.id)) {
                            category.lockedCategory = true;
                        }
                    }
                    // Order example: server list [News, Sport] on a device with PiP gives [All,
                    // Favorites, Internet, News, Sport, Catch-up, PiP]; without PiP the list ends
                    // at Catch-up.
                    List<TvChannelCategory> list2 = new ArrayList<>();
                    list2.add(categoryAll2);
                    list2.add(categoryFavorites2);
                    list2.add(categoryInternet);
                    list2.addAll(list);
                    list2.add(categoryCatchup);
                    if (Device.isPipSupported(viewModel.getApplication())) {
                        list2.add(categoryPip);
                    }
                    Log.d("**com.example**", "test1 tv channel categories finished");
                    viewModel.selectedCategoryPosition = 0;
                    viewModel.selectedCategory = list2.get(0);
                    viewModel.categoriesEvent.setValue(list2);
                    viewModel.screenState.f(1);
                }
                return;
            }
        }
    }
}
