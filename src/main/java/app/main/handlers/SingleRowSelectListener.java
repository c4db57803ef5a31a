/*
 * On each row selection, stores the chosen category and its position on the activity's view model,
 * then asks the view model to load that category's items.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

/**
 * Radio categories row: the chosen category's radios load.
 */
public class SingleRowSelectListener extends OnChildViewHolderSelectedListener {

    public final MainActivity activity;

    public SingleRowSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder, int row, int position) {
        // Row -1 means no selection and is skipped.
        if (row == -1) return;
        ChannelsViewModel viewModel = activity.viewModel;
        // The row indexes the current categories list, so categoriesEvent must already hold a
        // value whose order matches the row.
        viewModel.selectedCategory = viewModel.categoriesEvent.getValue().get(row);
        viewModel.selectedCategoryPosition = row;
        viewModel.loadCategoryMovies();
    }
}
