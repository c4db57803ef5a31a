/*
 * A channel record that also lists the ids of its categories as strings.
 */
package com.obrizo.tv.models.model;

import java.util.List;

public class TvChannel extends Channel {
    public List<String> category_ids;
}
