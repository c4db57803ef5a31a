/*
 * Binds M3uList items to M3uItemBindingBase rows that have two focusable parts. removeContainer
 * gets a ChannelFocusListener and textContainer a CheckboxFocusListener, both set once per binding
 * in setupBinding. The click listener on textContainer is a ClickActionListener holding the
 * current list, and it is replaced on every bind.
 */
package app.main.handlers;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.M3uList;
import com.obrizo.tv.screens.main.MainActivity;

import java.util.List;

import adapters.BaseDataAdapter;
import app.binding.M3uItemBindingBase;
import app.tv.channels.ChannelFocusListener;
import app.tv.channels.CheckboxFocusListener;

public class M3uListAdapter extends BaseDataAdapter {
    public final MainActivity activity;
    public M3uListAdapter(MainActivity activity, List models, int modelId) {
        super(models, modelId);
        this.activity = activity;
    }


    @Override
    public void bindItem(Object model, int modelId, ViewDataBinding binding) {
        M3uList list = (M3uList) model;
        final M3uItemBindingBase binding2 = (M3uItemBindingBase) binding;
        // The position is one-based, so the item at modelId 0 gets rv_position 1.
        list.rv_position = modelId + 1;

        // This is set in bindItem rather than setupBinding because it captures the bound item,
        // which changes when the row is reused.
        binding2.textContainer.setOnClickListener(new ClickActionListener(this, list, 0));
    }
    @Override
    public void setupBinding(ViewDataBinding binding) {
        final M3uItemBindingBase binding2 = (M3uItemBindingBase) binding;

        binding2.removeContainer.setOnFocusChangeListener(new ChannelFocusListener(this, binding2, 4));
        binding2.textContainer.setOnFocusChangeListener(new CheckboxFocusListener(this, binding2, 2));
    }

    @Override
    public void onItemClick(Object model, int modelId) {
        M3uList list = (M3uList) model;
    }

}
