/*
 * Lists Radio items for RadioFragment and turns a click into playback: the already-current station
 * re-triggers the play button, and any other becomes currentRadio and starts streaming.
 */
package radio.ui;

import androidx.databinding.ViewDataBinding;

import adapters.BaseDataAdapter;
import app.binding.RvRadioItemBinding;

import com.obrizo.tv.models.model.Radio;

import java.util.List;

public class RadioAdapter extends BaseDataAdapter {
    public final RadioFragment fragment;

    public RadioAdapter(RadioFragment fragment, List<Radio> radios, int rv_radio_dark_item) {
        super(radios, rv_radio_dark_item);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(Object o, int i, ViewDataBinding viewDataBinding) {
        Radio radio = (Radio) o;
        RvRadioItemBinding b = (RvRadioItemBinding) viewDataBinding;
    }

    @Override
    public void onItemClick(Object o, int i) {
        Radio radio = (Radio) o;
        // Compared by reference, so a different instance with the same data takes the switch path.
        if (fragment.currentRadio == radio)
            fragment.binding.playButton.performClick();
        else {
            fragment.currentRadio = radio;
            // The binding gets the new radio and m() before playback starts.
            fragment.binding.setRadio(fragment.currentRadio);
            fragment.binding.m();
            fragment.playCurrentRadio();
        }
    }
}
