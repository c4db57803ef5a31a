/*
 * One page of channels, plus meta data that gives the number of the last page.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Channel;

import java.util.List;

public class ResponseM3uChannels {
    public List<Channel> data;
    public Meta meta;

    public static class Meta {
        public int last_page;
    }
}
