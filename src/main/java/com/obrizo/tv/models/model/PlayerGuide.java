/*
 * A named URL for the player; the class implements Serializable.
 */
package com.obrizo.tv.models.model;

import java.io.Serializable;

public class PlayerGuide implements Serializable {
    public String name;
    public String url;
}
