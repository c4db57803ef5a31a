/*
 * Account data: user name, e-mail, expiry text, PIN and the ids of locked categories.
 */
package com.obrizo.tv.models.model;

import java.util.List;

public class User {
    public String username;
    public String email;
    public String expire_date_time;
    public String pincode;
    public List<Long> locked_categories;
}
