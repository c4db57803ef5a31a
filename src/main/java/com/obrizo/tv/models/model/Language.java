/*
 * One interface language as the server sends it: its code plus a tree of label groups, one nested
 * class per screen, which Gson fills by JSON field name. Besides holding data, it builds category
 * lists from label strings, picks the label for the current weekday and reads the saved language
 * back from preferences for helpers that have only a Context.
 */
package com.obrizo.tv.models.model;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Language {
    public long id;
    public String name;
    /**
     * The code sent with the register-info request when this language is chosen.
     */
    public String code;
    public String today_label;
    public String no_epgs;
    public String add_msg;
    public String remove_msg;
    public MenuLabels menu;
    public SettingsLabels settings;
    public ChannelsLabels channels;
    public FiltersLabels filters;
    public CategoryMenuLabels category_menu;
    public ExpirePopupLabels expire_popup;
    public FavoritesLabels favorites;
    public GuideLabels guide;
    public HomeLabels home;
    public InternetChannelsLabels internet_channels;
    /**
     * Gson fills this from the JSON key language; it holds the welcome greeting that
     * WelcomeObservers shows as the title.
     */
    public WelcomeLabels language;
    public LoginLabels login;
    public MoviesLabels movies;
    public NewsLabels news;
    public PlayerLabels player;
    public SearchLabels search;
    public DaysLabels days;

    /**
     * Returns code as it is, with no mapping.
     */
    public String getVoiceCode() {
        return code;
    }

    /**
     * Reads the JSON stored under language in app_preferences and returns null when nothing is
     * saved. A new Gson parses the whole language on every call, so each M3uList label getter pays
     * that cost.
     */
    static Language saved(Context context) {
        String json = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("language", null);
        return json == null ? null : new Gson().fromJson(json, Language.class);
    }

    /**
     * Turns label strings into categories whose key is their position; for example the names a, b
     * and c give keys 0, 1 and 2.
     */
    static List<TvChannelCategory> categories(String... names) {
        List<TvChannelCategory> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // The second argument is always 0 here, and the index is passed both to the
            // constructor and to key.
            TvChannelCategory category = new TvChannelCategory(names[i], 0, i);
            category.key = i;
            list.add(category);
        }
        return list;
    }

    public static class CategoryMenuLabels {
        public String all;
        public String favorites;
        public String internet_tv_category;
    }

    public static class ExpirePopupLabels {
        public String subscription_ends_label;
        public String days_label;
    }

    public static class FavoritesLabels {
        public String tv_channels;
        public String radios;
        public String no_tv_channels;
        public String no_radios;
        public VodLabels vod;

        public List<TvChannelCategory> getCategories() {
            // Keys follow this order: TV channels 0, radios 1, VOD 2; if vod is null this throws a
            // NullPointerException.
            return categories(tv_channels, radios, vod.label);
        }

        public static class VodLabels {
            public String label;
            public String no_movies_label;
        }
    }

    /**
     * Hint texts for the guide's internet-channel screens; they follow the groups of
     * InternetChannelsLabels but hold info and success messages rather than labels.
     */
    public static class GuideLabels {
        public GuideInternetChannels internet_channels;

        public static class GuideInternetChannels {
            public AddChannels add_channels;
            public AddM3u8List add_m3u8_list;
            public Channels channels;
            public M3u8Lists m3u8_lists;
        }

        public static class AddChannels {
            public String screen_info;
            public String criteria_info;
            public String by_country_info;
            public String by_genre_info;
            public String by_name_input_info;
            public String select_channel_info;
            public String success_msg;
        }

        public static class AddM3u8List {
            public String screen_info;
            public String input_info;
            public String m3u_list_name_info;
            public String save_list_info;
            public String success_msg;
        }

        public static class Channels {
            public String screen_info;
            public String no_channels_screen_info;
            public String remove_info;
        }

        public static class M3u8Lists {
            public String screen_info;
            public String remove_list_info;
            public String remove_success_msg;
        }
    }

    public static class HomeLabels {
        public String categories_all;
        public String no_channels_label;
        public String no_information;
    }

    public static class InternetChannelsLabels {
        public AddChannels add_channels;
        public AddM3u8List add_m3u8_list;
        public Channels channels;
        public M3u8Lists m3u8_lists;
        public Movies movies;

        public List<TvChannelCategory> getCategories() {
            // Keys 0 to 4 in this order: channels, movies, M3U8 lists, add M3U8 list, add
            // channels; each of these groups must be non-null.
            return categories(channels.label, movies.label, m3u8_lists.label, add_m3u8_list.label, add_channels.label);
        }

        public static class AddChannels {
            public String label;
            public String by_country_label;
            public String by_genre_label;
            public String by_name_label;
        }

        public static class AddM3u8List {
            public String label;
            public String url_placeholder;
            public String name_placeholder;
            public String save_btn;
        }

        public static class Channels {
            public String label;
            public String favorite;
            public String add_to_favorite;
            public String remove_label;
            public String no_channels_msg;
        }

        public static class M3u8Lists {
            public String label;
            public String name_label;
            public String url_label;
            public String remove_label;
            public String no_lists;
        }

        public static class Movies {
            public String label;
            public String no_movies_label;
        }
    }

    /**
     * Only the greeting, which is the welcome title when the screen is not in language selection.
     */
    public static class WelcomeLabels {
        public String welcome;
    }

    public static class LoginLabels {
        /**
         * The text the welcome screen shows when login fails with 440.
         */
        public String expired_error;
        public Screen login_screen;
        public Screen register_screen;

        public static class Screen {
            public String heading;
        }
    }

    public static class MoviesLabels {
        public String heading;
    }

    public static class NewsLabels {
        public String country_filter_label;
        public String news_filter_label;
    }

    public static class PlayerLabels {
        public String bad_internet_error;
        public String emiter_label;
    }

    public static class SearchLabels {
        public String voice_search_btn;
    }

    public static class DaysLabels {
        public String monday;
        public String tuesday;
        public String wednesday;
        public String thursday;
        public String friday;
        public String saturday;
        public String sunday;

        public String getCurrentDay() {
            // Calendar numbers the days from SUNDAY = 1, so the default branch covers Sunday; the
            // day is today's date on the device.
            switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    return monday;
                case Calendar.TUESDAY:
                    return tuesday;
                case Calendar.WEDNESDAY:
                    return wednesday;
                case Calendar.THURSDAY:
                    return thursday;
                case Calendar.FRIDAY:
                    return friday;
                case Calendar.SATURDAY:
                    return saturday;
                default:
                    return sunday;
            }
        }
    }
}
