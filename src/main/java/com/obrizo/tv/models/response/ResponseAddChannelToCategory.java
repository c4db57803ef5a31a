/*
 * Server reply wrapper that holds a single TvChannel in its item field.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.TvChannel;

public class ResponseAddChannelToCategory {
    public TvChannel item;
}
