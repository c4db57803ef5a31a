/*
 * Request parameters for a channel list: category, filter, sort and epgs.
 */
package com.obrizo.tv.dto;

public class RequestChannels {
    public String category;
    public String filter;
    public String sort;
    public int epgs;
}
