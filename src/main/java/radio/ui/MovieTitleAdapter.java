/*
 * Lists films as title rows on the main screen. A CheckboxFocusListener of kind 6 goes on each row
 * layout in setupBinding, and bindItem writes the film's name. A click starts MovieDetailsActivity
 * from the main activity with the film as the "movie" extra.
 */
package radio.ui;

import android.content.Intent;

import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.movies.MovieDetailsActivity;

import java.util.List;

import adapters.BaseDataAdapter;
import app.binding.StringItemBinding;
import app.tv.channels.CheckboxFocusListener;

/**
 * The films of the main screen (the favourites' or a search's), one title a row; a chosen film opens
 * its details.
 */
public class MovieTitleAdapter extends BaseDataAdapter<Movie, StringItemBinding> {
    public final MainActivity activity;

    public MovieTitleAdapter(MainActivity activity, List<Movie> items, int layoutId) {
        super(items, layoutId);
        this.activity = activity;
    }

    @Override
    public void setupBinding(StringItemBinding binding) {
        binding.itemLayout.setOnFocusChangeListener(new CheckboxFocusListener(this, binding, 6));
    }

    @Override
    public void bindItem(Movie item, int position, StringItemBinding binding) {
        binding.titleText.setText(item.name);
    }

    @Override
    public void onItemClick(Movie item, int position) {
        // Passing the film as an extra requires Movie to be Parcelable or Serializable, since
        // putExtra accepts no other object type.
        activity.startActivity(new Intent(activity, MovieDetailsActivity.class).putExtra("movie", item));
    }
}
