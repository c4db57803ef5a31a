/*
 * One weather entry whose date, temperature and description are all strings.
 */
package com.obrizo.tv.models.model;

public class Weather {
    public String date;
    public String temperature;
    public String description;
}
