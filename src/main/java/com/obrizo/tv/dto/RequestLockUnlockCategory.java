/*
 * A request body naming a category by id, together with the PIN code.
 */
package com.obrizo.tv.dto;

public class RequestLockUnlockCategory {
    public long category_id;
    public String pincode;
}
