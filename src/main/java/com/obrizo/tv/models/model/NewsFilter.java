/*
 * A news filter choice with its id and display name.
 */
package com.obrizo.tv.models.model;

public class NewsFilter {
    public long id;
    public String name;
}
