/*
 * A channel as received from the server, plus view helpers that read its current programme without
 * failing when there is none. Two channels are equal when their ids match, and hashCode follows
 * the same id, so lists and sets treat a refreshed copy as the same channel.
 */
package com.obrizo.tv.models.model;

import androidx.databinding.ObservableBoolean;

import java.util.List;

public class Channel {
    public long id;
    public Integer num;
    public String name;
    public String stream_icon;
    public String stream_path;
    public String src;
    public boolean internet_channel;
    public boolean is_fta;
    public boolean is_local;
    public boolean is_m3u;
    public boolean catch_up;
    public boolean locked;
    public boolean favorite;
    public boolean selected;
    public TvChannelCategory category;
    public M3uList m3u_list;
    public Epg current_epg;
    public List<Epg> epgs;
    public int rv_position;
    public ObservableBoolean isFavorite = new ObservableBoolean();
    public ObservableBoolean checkBoxChecked = new ObservableBoolean();

    public boolean hasCatchUp() {
        return catch_up;
    }

    public boolean hasCurrentEpg() {
        return current_epg != null;
    }

    public int getPercent() {
        return current_epg != null ? current_epg.getPercent() : 0;
    }

    public String getEpgImg() {
        return current_epg != null ? current_epg.epg_img : null;
    }

    public boolean hasEpgImg() {
        String img = getEpgImg();
        // An image counts only when it is non-empty and its text does not contain placeholder.
        return img != null && !img.isEmpty() && !img.contains("placeholder");
    }

    public boolean showM3uSource() {
        return m3u_list != null;
    }

    public boolean isEmptyIcon() {
        return stream_icon == null || stream_icon.isEmpty();
    }

    public String getPositionString() {
        // Shows the server's channel number when there is one, otherwise the list position; for
        // example num null and rv_position 7 give 7.
        return String.valueOf(num != null ? num.intValue() : rv_position);
    }

    public String getStreamUrl() {
        return src;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Channel && ((Channel) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
