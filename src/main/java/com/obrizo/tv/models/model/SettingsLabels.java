/*
 * Holds the settings screens' text labels in three nested groups and turns the seven submenu
 * labels into a list of TvChannelCategory entries through Language.categories.
 */
package com.obrizo.tv.models.model;

import java.util.List;

public class SettingsLabels {
    public ChangePin change_pin;
    public Parental parental;
    public Submenu submenu;

    /**
     * Passes the submenu labels in a fixed order, account first and logout last; submenu must be
     * set, because its fields are read without a check.
     */
    public List<TvChannelCategory> getCategories() {
        return Language.categories(submenu.account, submenu.language, submenu.change_pin, submenu.parental,
                submenu.speed_test, submenu.weather, submenu.logout);
    }

    public static class ChangePin {
        public String new_pin_placeholder;
        public String new_pin_confirmation_placeholder;
        public String pin_not_match;
        public String success_message;
    }

    public static class Parental {
        public String wrong_password;
    }

    public static class Submenu {
        public String account;
        public String language;
        public String change_pin;
        public String parental;
        public String speed_test;
        public String weather;
        public String logout;
    }
}
