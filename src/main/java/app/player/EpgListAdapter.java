/*
 * Binds EPG rows in the player's EPG grid and plays a chosen entry as catch-up. bindItem shows a
 * progress bar for entries in progress and sets the date text. It also tints the image: a flat
 * gray filter or the fragment's grayscale filter when the entry cannot be played, and no filter
 * when it can. A click plays the entry only under that same playable condition, through
 * viewModel.selectEpg and fragment.playEpg. A long press opens the details dialog.
 */
package app.player;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.util.List;

import adapters.BaseDataAdapter;
import app.binding.ItemPlayerEpgBinding;
import app.tv.channels.CheckboxFocusListener;

public class EpgListAdapter extends BaseDataAdapter {
    public final PlayerFragment fragment;

    public EpgListAdapter(PlayerFragment playerFragment, List list, int i) {
        super(list, i);
        this.fragment = playerFragment;
    }

    @Override
    public void bindItem(Object item, int i, ViewDataBinding viewDataBinding) {
        Epg epg = (Epg) item;
        ItemPlayerEpgBinding binding = (ItemPlayerEpgBinding) viewDataBinding;
        int percent = epg.getPercent();
        // Only an entry strictly between 0 and 100 percent shows progress. For example, 40 sets
        // the guideline to 0.4, while 0 or 100 hide the bar.
        if (percent <= 0 || percent >= 100) {
            binding.progressLayout.setVisibility(View.GONE);
        } else {
            binding.progressLayout.setVisibility(View.VISIBLE);
            binding.progressGuideline.setGuidelinePercent(((float) percent) / 100.0f);
        }
        // A getToday value of exactly "Today" is replaced by the localized label. Any other value
        // is shown as returned.
        binding.dateText.setText(epg.getToday().equals("Today") ? this.fragment.viewModel.languageObservable.q.today_label : epg.getToday());
        // The entry is treated as unplayable when getDateGreaterThanNow is true or the channel has
        // no catch-up, the same test onItemClick uses.
        if (epg.getDateGreaterThanNow() || !this.fragment.viewModel.currentChannel.hasCatchUp()) {
            String str = epg.epg_img;
            // A null, empty or placeholder image URL gets a flat translucent gray filter instead
            // of the grayscale one.
            if (str == null || str.isEmpty() || epg.epg_img.contains("placeholder")) {
                binding.epgImage.setColorFilter(Color.parseColor("#55555555"));
            } else {
                binding.epgImage.setColorFilter(this.fragment.grayscaleFilter);
            }
        } else {
            binding.epgImage.setColorFilter(null);
        }
    }

    @Override
    public void setupBinding(ViewDataBinding viewDataBinding) {
        ItemPlayerEpgBinding binding = (ItemPlayerEpgBinding) viewDataBinding;
        binding.epgItem.setOnLongClickListener(new EpgLongClickListener(this, binding));
        binding.epgItem.setOnFocusChangeListener(new CheckboxFocusListener(this, binding, 5));
    }

    @Override
    public void onItemClick(Object object, int i) {
        // selectEpg must run before playEpg because it sets the currentEpg passed there. Index i
        // must be valid for the list held by epgsLiveData.
        if (!((Epg) object).getDateGreaterThanNow() && this.fragment.viewModel.currentChannel.hasCatchUp()) {
            this.fragment.viewModel.selectEpg(i);
            this.fragment.playEpg(this.fragment.viewModel.currentEpg);
            this.fragment.viewModel.pendingSelection = false;
        }
    }
}
