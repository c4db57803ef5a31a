package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.TvChannel;

import java.util.ArrayList;
import java.util.List;

public class ResponseSearch {
    public List<TvChannel> channels = new ArrayList<>();
    public List<Radio> radios = new ArrayList<>();
    public List<Movie> vods = new ArrayList<>();
}
