package com.obrizo.tv.models.model;

import androidx.databinding.ObservableBoolean;

public class M3uList {
    public long id;
    public String name;
    public String url;
    public int rv_position;
    public ObservableBoolean isFavorite = new ObservableBoolean();

    public String getPosition() {
        return String.valueOf(rv_position);
    }
}
