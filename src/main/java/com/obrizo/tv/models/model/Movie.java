/*
 * A movie's id, name and stream source; the class implements Serializable.
 */
package com.obrizo.tv.models.model;

import java.io.Serializable;

public class Movie implements Serializable {
    public long id;
    public String name;
    public String src;
}
