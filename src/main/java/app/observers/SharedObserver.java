package app.observers;

import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.planet_digital.tv.R;

import java.util.List;

import app.home.CategorySpinnerListener;
import app.home.HomeFragment;

/**
 * An observer shared by several screens; the kind fixes what the target is. Kind 6: the names of
 * the home screen's categories arrived, so they fill its category spinner (in the order of the
 * view model's allCategories).
 */
public final class SharedObserver implements Observer {
    public final Object target;
    public final int kind;

    public SharedObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 6:
                HomeFragment home = (HomeFragment) target;
                List<String> names = (List<String>) obj;
                ArrayAdapter<String> adapter = new ArrayAdapter<>(home.getActivity(), R.layout.spinner_main, names);
                adapter.setDropDownViewResource(R.layout.spinner_dropdown);
                home.binding.categorySpinner.setAdapter(adapter);
                home.binding.categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(home));
                break;
        }
    }
}
