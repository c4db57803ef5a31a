/*
 * Listens for row selection changes and, for each real selection, asks MainActivity to schedule a
 * SelectionTask carrying the selected position.
 */
package app.main.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import app.main.fragments.SelectionTask;

/**
 * Row selection listener: schedules the update for the selected position.
 */
public class CategoryScrollListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener {

    public final MainActivity activity;

    public CategoryScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView view, RecyclerView.ViewHolder holder, int position, int subPosition) {
        // Leanback reports -1 (RecyclerView.NO_POSITION) when no child is selected, and no task is
        // scheduled then.
        if (position == -1) return;
        MainActivity.scheduleRowLoad(activity, 2,
                new SelectionTask(this, position, 5));
    }
}
