/*
 * Server reply that holds the internet TV categories together with a list of countries.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Countries;
import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.List;

public class ResponseInternetCategories {
    public List<TvChannelCategory> categories;
    public List<Countries> countries;
}
