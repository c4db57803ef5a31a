/*
 * A country with its id and name, as the server lists it.
 */
package com.obrizo.tv.models.model;

public class Countries {
    public long id;
    public String name;
}
