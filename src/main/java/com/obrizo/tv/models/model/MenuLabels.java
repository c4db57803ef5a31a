package com.obrizo.tv.models.model;

public class MenuLabels {
    public String catchup;
    public String favorites;
    public String internet_tv;
    public String local_pip;
    public String search;
}
