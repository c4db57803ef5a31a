/*
 * A Gson exclusion rule that drops fields by their declared type.
 */
package api;

import androidx.databinding.Observable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Leaves the screen state that models keep in data binding observables out of request bodies.
 */
public class GsonExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Checks the declared type, so any field typed as Observable or a subtype such as
        // ObservableBoolean is skipped whatever its value.
        return Observable.class.isAssignableFrom(f.getDeclaredClass());
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
