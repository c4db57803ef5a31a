/*
 * Holds the adapter and the binding of one option row but consumes no key: returning false lets
 * every key event, D-pad keys included, go on to the view's default handling.
 */
package app.options;

import android.view.KeyEvent;
import android.view.View;

import app.binding.OptionItemBinding;

/**
 * The key listener of a focused option row; keys go on to the default handling.
 */
public final class OptionKeyListener implements View.OnKeyListener {
    public final OptionsAdapter adapter;
    public final OptionItemBinding binding;

    public OptionKeyListener(OptionsAdapter adapter, OptionItemBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        return false;
    }
}
