/*
 * Copies viewModel.processing.q into progressVisible on every notification. When processing ends,
 * it moves focus into the current section's grid: for section 0 only while suppressFocus is false,
 * and for section 6 always. Each time it first sends a DPAD_RIGHT key-down to the activity and
 * then requests focus on that fragment's gridView.
 */
package app.main.handlers;

import android.util.Log;
import android.view.KeyEvent;

import androidx.databinding.Observable;

import com.obrizo.tv.screens.main.MainActivity;

public class ProcessingStateCallback extends Observable.OnPropertyChangedCallback {

    public final MainActivity activity;

    public ProcessingStateCallback(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(final Observable sender,  final int propertyId) {

        // propertyId is ignored and the current value is read on each callback, so every change
        // notification gives the same result.
        if(activity.viewModel.processing.q) {
            activity.viewModel.progressVisible.f(true);
        }else{
            Log.d("**com.arena**", "processing false");
            activity.viewModel.progressVisible.f(false);
            if(!activity.viewModel.suppressFocus) {
                if(activity.viewModel.currentSection.q==0){
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                    activity.homeFragment.binding.gridView.requestFocus();
                }
            }
            if(activity.viewModel.currentSection.q==6){
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                activity.sectionFragment.binding.gridView.requestFocus();
            }
        }
    }
}
