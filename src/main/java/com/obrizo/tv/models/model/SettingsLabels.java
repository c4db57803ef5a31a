package com.obrizo.tv.models.model;

public class SettingsLabels {
    public ChangePin change_pin;
    public Parental parental;
    public Submenu submenu;

    public static class ChangePin {
        public String new_pin_placeholder;
        public String new_pin_confirmation_placeholder;
        public String pin_not_match;
    }

    public static class Parental {
        public String wrong_password;
    }

    public static class Submenu {
        public String language;
    }
}
