/*
 * Server reply wrapper that holds a list of radio categories.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.List;

public class ResponseRadioCategories {
    public List<TvChannelCategory> categories;
}
