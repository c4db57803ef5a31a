/*
 * Login reply carrying the access token, the stream token and the customer record.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Customer;

public class ResponseLogin {
    public String access_token;
    public String stream_token;
    public Customer customer;
}
