/*
 * Localized texts of the channel screens, including the EPG day labels and the picture-in-picture
 * submenu entry.
 */
package com.obrizo.tv.models.model;

public class ChannelsLabels {
    public String no_channels_label;
    public String locked_category_label;
    public String epg_more_btn;
    public String epg_today_label;
    public String epg_yesterday_label;
    public String epg_tomorrow_label;
    public Submenu submenu;

    public static class Submenu {
        public String pip;
    }
}
