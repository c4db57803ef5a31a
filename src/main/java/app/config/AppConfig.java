/*
 * Keeps one lazily created AppConfig whose SortOptions pairs sort labels with request keys by
 * index.
 */
package app.config;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed settings of the app: the orders the home channel grid can be sorted in, each a label and
 * the sort key the channels request sends (an empty key keeps the channel numbers' order).
 */
public class AppConfig {
    public static AppConfig instance;

    public final SortOptions sort = new SortOptions();

    /**
     * Synchronized so two first callers cannot create two instances.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public static class SortOptions {
        public final List<String> labels = Arrays.asList("Number", "Name");
        public final List<String> keys = Arrays.asList("", "name");

        public List<String> getLabels() {
            return labels;
        }

        /**
         * Looks up by spinner position: 0 gives the empty key and 1 gives "name", while any other
         * position throws IndexOutOfBoundsException.
         */
        public String getKey(int position) {
            return keys.get(position);
        }
    }
}
