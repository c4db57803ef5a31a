/*
 * Server reply wrapper that holds the list of channels a search returned.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Channel;

import java.util.List;

public class ResponseInternetChannelsSearch {
    public List<Channel> channels;
}
