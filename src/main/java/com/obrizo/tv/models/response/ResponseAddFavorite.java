/*
 * Server reply wrapper that holds a message and a single TvChannel item.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.TvChannel;

public class ResponseAddFavorite {
    public String message;
    public TvChannel item;
}
