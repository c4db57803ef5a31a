/*
 * Builds dialogs from a data-bound layout and a fresh view model, then shows them.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.obrizo.tv.models.model.Epg;
import com.planet_digital.tv.R;

import app.binding.DialogEpgDetailsBinding;
import app.epg.EpgViewModel;
import base.BaseViewModel;

/**
 * Dialogs the main screen and the player open.
 */
public class DialogUtils {

    /**
     * The programme details card: the programme, and the channel's logo, or its name when it has
     * none.
     */
    public static void showEpgDetails(Activity activity, Epg epg, String channelName, String channelLogo) {
        DialogEpgDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_epg_details, null, false, null);
        EpgViewModel viewModel = new EpgViewModel();
        // The language comes from the activity's shared BaseViewModel, so the activity must be a
        // FragmentActivity or the cast fails.
        viewModel.languageObservable.set(
                new androidx.lifecycle.ViewModelProvider((androidx.fragment.app.FragmentActivity) activity).get(BaseViewModel.class).languageObservable.get());
        viewModel.backLabel.set(channelName);
        viewModel.channelLogo.set(channelLogo);
        viewModel.epg.set(epg);
        binding.setViewModel(viewModel);
        // Bindings run now rather than on the next frame, so the views are filled before the
        // dialog is shown.
        binding.executePendingBindings();
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
