/*
 * Localized titles of the main menu entries; getMenuObjects pairs each title with a fixed section
 * key and icon, in display order.
 */
package com.obrizo.tv.models.model;

import com.planet_digital.tv.R;

import java.util.ArrayList;
import java.util.List;

public class MenuLabels {
    public String catchup;
    public String favorites;
    public String internet_tv;
    public String local_pip;
    public String search;
    public String home;
    public String tv_channels;
    public String radio;
    public String guides;
    public String settings;
    public String local_tv;
    public String movies;
    public String exit;

    /**
     * The navigation menu's entries; each key is the section it opens, 12 the exit entry.
     */
    public List<MenuObject> getMenuObjects() {
        List<MenuObject> list = new ArrayList<>();
        // The title may be null if the server left it out; it is passed on as it is.
        list.add(new MenuObject(0, home, R.drawable.ic_home));
        list.add(new MenuObject(1, tv_channels, R.drawable.ic_fta_channels));
        list.add(new MenuObject(2, internet_tv, R.drawable.ic_internet_tv));
        list.add(new MenuObject(3, radio, R.drawable.ic_radio));
        list.add(new MenuObject(4, favorites, R.drawable.ic_favorites));
        // Key 5 has no entry, so keys are not list positions: catch-up is the sixth item but has
        // key 6, and code that switches on key must not use the index instead.
        list.add(new MenuObject(6, catchup, R.drawable.ic_catch_up_small));
        list.add(new MenuObject(7, search, R.drawable.ic_search));
        list.add(new MenuObject(8, guides, R.drawable.ic_guides));
        list.add(new MenuObject(9, settings, R.drawable.ic_settings));
        list.add(new MenuObject(10, local_tv, R.drawable.ic_localtv_channels));
        list.add(new MenuObject(11, movies, R.drawable.ic_movies));
        // Exit always comes last, after the local TV and movie entries.
        list.add(new MenuObject(12, exit, R.drawable.ic_exit));
        return list;
    }
}
