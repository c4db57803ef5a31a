/*
 * Server reply that holds a list of CallCenterCountry phone entries.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.CallCenterCountry;

import java.util.List;

public class ResponseRegisterInfo {
    public List<CallCenterCountry> call_center_phones;
}
