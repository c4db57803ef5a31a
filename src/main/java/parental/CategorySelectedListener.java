/*
 * Reacts to the parental spinner. After the first report, each chosen position opens
 * PinPopActivity with type 0 and the id of the category at that position in allCategories.
 */
package parental;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrizo.tv.screens.pin.PinPopActivity;

/**
 * A category chosen in the parental spinner is locked through the PIN dialog (mode 0). The
 * spinner's own first report of its initial item is skipped.
 */
public class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final ParentalCategoryFragment fragment;
    /**
     * Starts as true so that the first onItemSelected call is swallowed. The flag then stays
     * false, so every later choice opens the PIN dialog.
     */
    public boolean ignoreSelection = true;

    public CategorySelectedListener(ParentalCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (ignoreSelection) {
            ignoreSelection = false;
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), PinPopActivity.class);
        intent.putExtra("type", 0);
        // The position indexes allCategories directly, so a position at or past its size throws
        // IndexOutOfBoundsException.
        intent.putExtra("category_id", fragment.viewModel.allCategories.get(position).id);
        fragment.startActivity(intent);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
