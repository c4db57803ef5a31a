/*
 * A saved M3U playlist with a name and a URL. The label getters put the saved language's texts in
 * front of these, reading the language from preferences on every call, and fall back to the bare
 * value or an empty string when no language or internet-channel labels are saved.
 */
package com.obrizo.tv.models.model;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

public class M3uList {
    public long id;
    public String name;
    public String url;
    public int rv_position;
    public ObservableBoolean isFavorite = new ObservableBoolean();

    public String getPosition() {
        return String.valueOf(rv_position);
    }

    public String getRemoveLabel(Context context) {
        Language.InternetChannelsLabels.M3u8Lists labels = labels(context);
        return labels == null ? "" : labels.remove_label;
    }

    public String getNameWithLabel(Context context) {
        Language.InternetChannelsLabels.M3u8Lists labels = labels(context);
        // For example a name_label of Name and a name of Sports give Name Sports, with one space
        // between them.
        return labels == null ? name : labels.name_label + " " + name;
    }

    public String getUrlWithLabel(Context context) {
        Language.InternetChannelsLabels.M3u8Lists labels = labels(context);
        return labels == null ? url : labels.url_label + " " + url;
    }

    private static Language.InternetChannelsLabels.M3u8Lists labels(Context context) {
        Language language = Language.saved(context);
        return language == null || language.internet_channels == null ? null : language.internet_channels.m3u8_lists;
    }
}
