/*
 * A channel record that adds one string field, stream_source, to Channel.
 */
package com.obrizo.tv.models.model;

public class Radio extends Channel {
    public String stream_source;
}
