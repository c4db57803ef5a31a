/*
 * Forwards row selections from a leanback grid to MainActivity: each real position goes to
 * MainActivity.scheduleRowLoad with key 3 as a SelectRunnable, and the -1 no-position callback is
 * ignored.
 */
package app.main.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import tasks.SelectRunnable;

public class MainItemSelectedListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener {
    public final MainActivity activity;

    public MainItemSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        if (position == -1) {
            return;
        }
        MainActivity.scheduleRowLoad(activity, 3, new SelectRunnable(this, position, 1));
    }
}
