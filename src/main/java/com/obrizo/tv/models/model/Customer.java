/*
 * The customer's account details: id, username, email, expiry date and package.
 */
package com.obrizo.tv.models.model;

public class Customer {
    public long id;
    public String username;
    public String email;
    public String expire_date;
    public String max_connections_kozmetika;
    public String package_name;
}
