/*
 * Registers each app layout once, in a static block, under three keys: the resource id maps to a
 * binding factory, the id maps to the layout's name, and the root tag string built from that name
 * maps back to the id. getDataBinder uses the first two tables to check a view's tag and build its
 * binding, and getLayoutId uses the third. collectDependencies returns the one other mapper the
 * app relies on. Nothing here changes after class initialisation, so lookups need no locking.
 */
package com.planet_digital.tv;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActionBinding;
import app.binding.ActivityGuidePlayerBinding;
import app.binding.ActivityMainBinding;
import app.binding.ActivityMovieDetailsBinding;
import app.binding.ActivityPinPopBinding;
import app.binding.ActivityTvBinding;
import app.binding.ActivityVerificationPinBinding;
import app.binding.ActivityWelcomeBinding;
import app.binding.AddInternetChannelsBinding;
import app.binding.AddM3uBinding;
import app.binding.CategoryItemBinding;
import app.binding.ChannelCategoryItemBinding;
import app.binding.ChannelCheckItemBinding;
import app.binding.ChannelItemBindingImpl;
import app.binding.ChannelListBindingImpl;
import app.binding.ChannelListItemBinding;
import app.binding.CountriesBinding;
import app.binding.DayItemBinding;
import app.binding.DialogEpgDetailsBinding;
import app.binding.FragmentInternetChannelsBinding;
import app.binding.FragmentParentalCategoryBinding;
import app.binding.FragmentPlayerBinding;
import app.binding.FragmentRadioNewBinding;
import app.binding.FragmentWeatherBinding;
import app.binding.GuideBinding;
import app.binding.HomeFragmentBinding;
import app.binding.InfoBoxBinding;
import app.binding.InternetChannelItemBinding;
import app.binding.ItemCallCenterBinding;
import app.binding.ItemLanguageBinding;
import app.binding.ItemPlayerChannelBinding;
import app.binding.ItemPlayerEpgBinding;
import app.binding.LineGridBinding;
import app.binding.LocalTvItemBinding;
import app.binding.M3uItemBinding;
import app.binding.MenuItemBinding;
import app.binding.OptionItemBinding;
import app.binding.PlayerControlsBinding;
import app.binding.RvEpgItemMainBinding;
import app.binding.RvRadioItemBinding;
import app.binding.StringItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Maps the app's layouts to their binding classes; layouts of the libraries are left to their own
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Matches the constructor shape that every registered binding class must have, taking the
     * component and the root view, so constructor references can be registered directly.
     */
    public interface BindingFactory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * The three tables are written only by register while the class initialises, and they are only
     * read afterwards.
     */
    public static final SparseArray<BindingFactory> factories = new SparseArray<>();
    public static final SparseArray<String> names = new SparseArray<>();
    /**
     * Keyed by the full tag string; for example, layout/guide_0 maps to the guide layout's id.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>();

    /**
     * Puts one layout into all three tables. A second call with the same layout id or the same
     * name replaces the earlier entries, because both SparseArray.put and HashMap.put overwrite.
     */
    static void register(int layoutId, String name, BindingFactory factory) {
        factories.put(layoutId, factory);
        names.put(layoutId, name);
        // The name must be the layout file's own name, because the tag built from it is compared
        // with the tag on the inflated root view; the binding class name does not matter, so
        // rv_home_item, for instance, maps to ChannelItemBindingImpl.
        layoutIdsByTag.put("layout/" + name + "_0", layoutId);
    }

    static {
        // The lines are independent of each other, so their order does not matter. Adding a layout
        // means adding one line with its resource id, its file name and its binding constructor; a
        // layout left out here makes getDataBinder return null for it.
        register(R.layout.activity_tv, "activity_tv", ActivityTvBinding::new);
        register(R.layout.activity_verification_pin, "activity_verification_pin", ActivityVerificationPinBinding::new);
        register(R.layout.activity_pin_pop, "activity_pin_pop", ActivityPinPopBinding::new);
        register(R.layout.activity_welcome, "activity_welcome", ActivityWelcomeBinding::new);
        register(R.layout.fragment_weather, "fragment_weather", FragmentWeatherBinding::new);
        register(R.layout.info_box, "info_box", InfoBoxBinding::new);
        register(R.layout.rv_call_center_country_item, "rv_call_center_country_item", ItemCallCenterBinding::new);
        register(R.layout.rv_local_tv_channel, "rv_local_tv_channel", LocalTvItemBinding::new);
        register(R.layout.rv_welcome_item, "rv_welcome_item", ItemLanguageBinding::new);
        register(R.layout.rv_countries_item, "rv_countries_item", CountriesBinding::new);
        register(R.layout.rv_categories_item, "rv_categories_item", CategoryItemBinding::new);
        register(R.layout.fragment_add_internet_channels, "fragment_add_internet_channels", AddInternetChannelsBinding::new);
        register(R.layout.dialog_epg_details, "dialog_epg_details", DialogEpgDetailsBinding::new);
        register(R.layout.line_grid, "line_grid", LineGridBinding::new);
        register(R.layout.channel_list, "channel_list", ChannelListBindingImpl::new);
        register(R.layout.rv_add_internet_channel_category_item, "rv_add_internet_channel_category_item", ChannelCategoryItemBinding::new);
        register(R.layout.rv_m3u_item, "rv_m3u_item", M3uItemBinding::new);
        register(R.layout.rv_add_internet_channels_item, "rv_add_internet_channels_item", ChannelCheckItemBinding::new);
        register(R.layout.rv_channel_radio_item, "rv_channel_radio_item", ChannelListItemBinding::new);
        register(R.layout.fragment_add_m3u, "fragment_add_m3u", AddM3uBinding::new);
        register(R.layout.rv_action_item, "rv_action_item", ActionBinding::new);
        register(R.layout.exo_player_control_view, "exo_player_control_view", PlayerControlsBinding::new);
        register(R.layout.fragment_player, "fragment_player", FragmentPlayerBinding::new);
        register(R.layout.rv_player_epg_item, "rv_player_epg_item", ItemPlayerEpgBinding::new);
        register(R.layout.rv_player_channel_item, "rv_player_channel_item", ItemPlayerChannelBinding::new);
        register(R.layout.fragment_radio_new, "fragment_radio_new", FragmentRadioNewBinding::new);
        register(R.layout.rv_radio_item, "rv_radio_item", RvRadioItemBinding::new);
        register(R.layout.activity_main, "activity_main", ActivityMainBinding::new);
        register(R.layout.rv_main_navigation_item, "rv_main_navigation_item", MenuItemBinding::new);
        register(R.layout.rv_epg_date_item, "rv_epg_date_item", DayItemBinding::new);
        register(R.layout.rv_internet_channels_item, "rv_internet_channels_item", InternetChannelItemBinding::new);
        register(R.layout.rv_settings_item, "rv_settings_item", StringItemBinding::new);
        register(R.layout.option_item, "option_item", OptionItemBinding::new);
        register(R.layout.home_fragment, "home_fragment", HomeFragmentBinding::new);
        register(R.layout.guide, "guide", GuideBinding::new);
        register(R.layout.rv_home_item, "rv_home_item", ChannelItemBindingImpl::new);
        register(R.layout.rv_epg_item_main, "rv_epg_item_main", RvEpgItemMainBinding::new);
        register(R.layout.activity_guide_player, "activity_guide_player", ActivityGuidePlayerBinding::new);
        register(R.layout.activity_movie_details, "activity_movie_details", ActivityMovieDetailsBinding::new);
        register(R.layout.fragment_internet_channels, "fragment_internet_channels", FragmentInternetChannelsBinding::new);
        register(R.layout.fragment_parental_category, "fragment_parental_category", FragmentParentalCategoryBinding::new);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for its single entry.
        ArrayList<DataBinderMapper> res = new ArrayList<>(1);
        res.add(new com.zalvavan.genericadapter.DataBinderMapperImpl());
        return res;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered id returns null instead of throwing, so the lookup can move on to other
        // mappers.
        BindingFactory factory = factories.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        // A registered layout must carry its tag on the root view; a null tag is treated as an
        // error, not skipped.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must match exactly: for activity_main only layout/activity_main_0 passes, and
        // any other name or suffix throws with both the expected name and the received tag in the
        // message.
        if (!tag.equals("layout/" + names.get(layoutId) + "_0")) {
            throw new IllegalArgumentException("The tag for " + names.get(layoutId) + " is invalid. Received: " + tag);
        }
        // Each call creates a new binding instance for the given root view.
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No binding is built here for a set of root views; every layout id returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the map lookup, and both null and unknown tags come out as 0.
        Integer layoutId = tag == null ? null : layoutIdsByTag.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
