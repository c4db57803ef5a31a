/*
 * Binds LocalTv items to LocalTvItemBinding rows and gives each row a MenuFocusListener with
 * argument 2. A click starts TvActivity for a result, passing the clicked row's position as
 * "channel_position". The LocalTv object itself is not sent, so TvActivity must resolve the
 * channel from that position.
 */
package app.main.handlers;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.LocalTv;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.tv.TvActivity;

import java.util.List;

import adapters.BaseDataAdapter;
import app.binding.LocalTvItemBinding;
import app.tv.channels.MenuFocusListener;

//local_tv
public class LocalTvAdapter extends BaseDataAdapter {
    public final MainActivity activity;
    public LocalTvAdapter(final MainActivity activity, final List items, final int itemId) {
        super(items, itemId);
        this.activity = activity;

    }

    @Override
    public void bindItem(final Object item, final int itemId, final ViewDataBinding binding) {
        final LocalTv tv = (LocalTv) item;
        final LocalTvItemBinding binding2 = (LocalTvItemBinding) binding;

    }

    @Override
    public void setupBinding(final ViewDataBinding binding) {
        final LocalTvItemBinding bindingItem = (LocalTvItemBinding) binding;
        bindingItem.itemLayout.setOnFocusChangeListener(new MenuFocusListener(this, 2));
    }

    @Override
    public void onItemClick(final Object item, final int itemPosition) {
        final LocalTv tv = (LocalTv) item;
        // The result comes back to the activity's onActivityResult with request code 4321.
        activity.startActivityForResult(new Intent(activity, TvActivity.class).putExtra("channel_position", itemPosition), 4321);
    }
}
