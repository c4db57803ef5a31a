/*
 * A category entry, either filled from server data or built locally from a label and a drawable
 * id, with an observable checked flag for bound checkboxes.
 */
package com.obrizo.tv.models.model;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

public class TvChannelCategory {
    public long id;
    public int key;
    public String category_name;
    public String icon;
    public String url;
    public Integer filter;
    public boolean is_added;
    public boolean lockedCategory;
    public int drawableId;
    public Integer internetCategoryDrawableId;
    public Integer internetCategoryFavoriteDrawableId;
    /**
     * Starts false, and each entry has its own instance, so checking one entry never changes
     * another.
     */
    public ObservableBoolean checkBoxChecked = new ObservableBoolean();

    public TvChannelCategory() {
    }

    public TvChannelCategory(String category_name, int drawableId, long id) {
        this.category_name = category_name;
        this.drawableId = drawableId;
        this.id = id;
    }

    /**
     * Leaves id and key at 0, so getKeyOrId returns 0 for entries built this way.
     */
    public TvChannelCategory(String category_name, int drawableId, String icon, int filter) {
        this.category_name = category_name;
        this.drawableId = drawableId;
        this.icon = icon;
        this.filter = filter;
    }

    /**
     * Prefers key and falls back to id: key 5 gives 5, while key 0 with id 42 gives 42; the int
     * cast keeps only the low 32 bits of a larger id.
     */
    public int getKeyOrId() {
        return key != 0 ? key : (int) id;
    }

    /**
     * Returns an empty string when the saved language or any step down to its channels section is
     * absent; otherwise returns remove_label as stored, which can itself be null.
     */
    public String getRemoveLabel(Context context) {
        Language language = Language.saved(context);
        if (language == null || language.internet_channels == null || language.internet_channels.channels == null) {
            return "";
        }
        return language.internet_channels.channels.remove_label;
    }
}
