/*
 * Shows a list of strings as StringItemBinding rows, each with a CheckboxFocusListener. A click
 * opens GuidePlayerActivity and passes, in the "playerGuide" extra, the entry of
 * viewModel.playerGuides at the clicked index. The string list and playerGuides are therefore
 * expected to line up index by index.
 */
package app.main.handlers;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.player.GuidePlayerActivity;

import java.util.List;

import adapters.BaseDataAdapter;
import app.binding.StringItemBinding;
import app.tv.channels.CheckboxFocusListener;

//guide_adapter
public class GuideAdapter extends BaseDataAdapter {
    public final MainActivity activity;
    public GuideAdapter(final MainActivity activity, final List items, final int itemId) {
        super(items, itemId);
        this.activity = activity;

    }

    @Override
    public void bindItem(final Object item, final int itemId, final ViewDataBinding binding) {
        final String url = (String) item;
        final StringItemBinding binding2 = (StringItemBinding) binding;
        // The item string is shown unchanged as the row title.
        binding2.titleText.setText(url);
    }

    @Override
    public void setupBinding(final ViewDataBinding binding) {
        final StringItemBinding binding2 = (StringItemBinding) binding;
        binding2.itemLayout.setOnFocusChangeListener(new CheckboxFocusListener(this, binding2, 4));
    }

    @Override
    public void onItemClick(final Object item, final int itemId) {
        final String url = (String) item;
        // The extra is looked up by index in viewModel.playerGuides; the clicked string is not
        // sent.
        activity.startActivity(new Intent(activity, GuidePlayerActivity.class)
                .putExtra("playerGuide",activity.viewModel.playerGuides.get(itemId)));
    }
}
