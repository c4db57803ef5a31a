/*
 * A request body carrying both the old and the new PIN code.
 */
package com.obrizo.tv.dto;

public class RequestChangePinCode {
    public String old_pincode;
    public String new_pincode;
}
