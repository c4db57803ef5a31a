/*
 * Enlarges the selected grid item and puts the previous one back, keeping both animators and the
 * last focused view on the activity so the next selection can undo them. Each selection also
 * clears isLargeScreen, which MenuKeyListener reads before deciding whether a right or select key
 * opens a section.
 */
package app.main.handlers;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import util.ViewUtils;

public class ItemScaleListener extends OnChildViewHolderSelectedListener {
    public final MainActivity activity;

    public ItemScaleListener(MainActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        int duration = 200;
        activity.isLargeScreen = false;
        // The two animators are created together below, so a non-null fadeInAnimator comes with a
        // fadeOutAnimator, and reversing runs each one back toward its start values.
        if (activity.fadeInAnimator != null) {
            activity.fadeInAnimator.reverse();
            activity.fadeOutAnimator.reverse();
        }

        // -1 means no child is selected; the previous item has still been shrunk back first.
        if (position == -1) {
            return;
        }
        ViewUtils.updateSelectedView(activity.lastFocusView, child.itemView);
        activity.lastFocusView = child.itemView;
        activity.fadeInAnimator = ObjectAnimator.ofPropertyValuesHolder(child.itemView.findViewById(R.id.imageView),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.15f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.15f));
        activity.fadeInAnimator.setDuration(duration);
        activity.fadeInAnimator.start();

        activity.fadeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(child.itemView.findViewById(R.id.textView),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.15f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.15f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 20f));
        activity.fadeOutAnimator.setDuration(duration);
        activity.fadeOutAnimator.start();
    }

}
