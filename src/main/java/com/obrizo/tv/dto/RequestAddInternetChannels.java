/*
 * A request body holding the ids of internet channels to add.
 */
package com.obrizo.tv.dto;

import java.util.ArrayList;
import java.util.List;

public class RequestAddInternetChannels {
    public List<String> channels_ids = new ArrayList<>();
}
