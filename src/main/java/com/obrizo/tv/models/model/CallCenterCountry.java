/*
 * A call-centre country: its name and the phone number shown.
 */
package com.obrizo.tv.models.model;

public class CallCenterCountry {
    public String name;
    public String phone;
}
