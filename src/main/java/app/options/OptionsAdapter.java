/*
 * Binds each option item as its label text and gives the row's container a focus handler built
 * from the adapter, the binding and the position. The fragment field lets code that holds the
 * adapter reach the settings panel.
 */
package app.options;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import adapters.BaseDataAdapter;
import app.binding.OptionItemBinding;
import app.settings.SettingsPanelFragment;
import app.main.handlers.FocusChangeHandler;

/**
 * A list of option labels in the settings screen; a focused option shows its indicators.
 */
public class OptionsAdapter extends BaseDataAdapter {
    public final SettingsPanelFragment fragment;

    public OptionsAdapter(SettingsPanelFragment fragment, List items, int layoutId) {
        super(items, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(Object item, int position, ViewDataBinding binding) {
        OptionItemBinding optionBinding = (OptionItemBinding) binding;
        // String.valueOf accepts any item, so a null item shows the text null rather than
        // throwing.
        optionBinding.label.setText(String.valueOf(item));
        // A new handler is set on every bind, so a recycled row always reports its current
        // position.
        optionBinding.container.setOnFocusChangeListener(new FocusChangeHandler(this, optionBinding, position));
    }
}
