/*
 * Search results split into TV channels, radios and movies, plus a list of category entries that
 * describe them.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.ArrayList;
import java.util.List;

public class ResponseSearch {
    /**
     * All four lists start empty, so code that fills or reads them needs no null check when
     * nothing was found.
     */
    public List<TvChannel> channels = new ArrayList<>();
    public List<Radio> radios = new ArrayList<>();
    public List<Movie> vods = new ArrayList<>();
    /** What was found: key 1 the channels, 2 the radios, 3 the films, then the found channels' categories by id. */
    public List<TvChannelCategory> categories = new ArrayList<>();
}
