/*
 * Holds the views of the movie details screen, found once by mapBindings and kept as final fields
 * for callers to fill in. The layout has no variables, so a binding pass does nothing but clear
 * the dirty flag, and hasPendingBindings turns false after the first executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.planet_digital.tv.R;

/**
 * Binding of activity_movie_details: the movie's title and its play button.
 */
public class ActivityMovieDetailsBinding extends ViewDataBinding {
    /**
     * Maps the title and play button ids to binding slots 1 and 2, while slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final TextView movieTitle;
    public final MaterialButton buttonPlay;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.movie_title, 1);
        sViewsWithIds.put(R.id.button_play, 2);
    }

    public ActivityMovieDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids above. The private constructor casts each slot to
        // its view type, so a layout where one of these views has another type throws
        // ClassCastException there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityMovieDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.movieTitle = (TextView) bindings[1];
        this.buttonPlay = (MaterialButton) bindings[2];
        this.mDirtyFlags = -1L;
        // Clears the root's tag once mapBindings has read it. The dataBinding tag set below is
        // then how this binding is found from the view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
