/*
 * One menu entry: its section key, display name and icon drawable resource.
 */
package com.obrizo.tv.models.model;

public class MenuObject {
    public int key;
    public String name;
    public int drawableId;

    public MenuObject(int key, String name, int drawableId) {
        this.key = key;
        this.name = name;
        this.drawableId = drawableId;
    }
}
