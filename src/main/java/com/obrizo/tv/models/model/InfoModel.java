/*
 * A title, description and duration shown as an information item.
 */
package com.obrizo.tv.models.model;

public class InfoModel {
    public String title;
    public String description;
    public long duration;
}
