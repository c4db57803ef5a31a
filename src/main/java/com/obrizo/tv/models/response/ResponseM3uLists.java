/*
 * Server reply wrapper that holds a list of M3uList entries.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.M3uList;

import java.util.List;

public class ResponseM3uLists {
    public List<M3uList> m3u_lists;
}
