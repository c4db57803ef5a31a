/*
 * Localized radio filter entries, each with an id and a display name.
 */
package com.obrizo.tv.models.model;

public class FiltersLabels {
    public RadioFilters radio;

    public static class RadioFilters {
        public FilterLabel all;
        public FilterLabel favorites;
    }

    public static class FilterLabel {
        public String id;
        public String name;
    }
}
