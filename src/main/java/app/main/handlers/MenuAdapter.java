/*
 * Binds navigation menu items and routes their keys and clicks. Each bind sets the right-focus
 * target by key and installs a MenuKeyListener, which does the section switching. A click either
 * opens the exit dialog or replays a right-key press on the item, so it goes through that same
 * listener.
 */
package app.main.handlers;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.MenuObject;
import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import java.util.List;

import adapters.BaseDataAdapter;
import app.binding.MenuItemBinding;
import app.tv.channels.CheckboxFocusListener;

public class MenuAdapter extends BaseDataAdapter {
    public final MainActivity activity;

    public MenuAdapter(MainActivity activity, List list, int itemLayoutId) {
        super(list, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void bindItem(Object data, int position, ViewDataBinding binding) {
        MenuObject menuObject = (MenuObject) data;
        MenuItemBinding menuBinding = (MenuItemBinding) binding;
        // Key 5 sends right-focus to recycler_first and key 7 sends it to edit_search. All other
        // keys get NO_ID, so a binding reused for another item drops the earlier target.
        switch (menuObject.key) {
            case 5 -> menuBinding.t.setNextFocusRightId(R.id.recycler_first);
            case 7 -> {
                menuBinding.t.setNextFocusRightId(R.id.edit_search);
            }
            default -> menuBinding.t.setNextFocusRightId(View.NO_ID);
        }
        menuBinding.t.setOnKeyListener(new MenuKeyListener(this, menuObject, menuBinding));
    }

    @Override
    public void setupBinding(ViewDataBinding binding) {
        MenuItemBinding menuBinding = (MenuItemBinding) binding;
        menuBinding.t.setOnFocusChangeListener(new CheckboxFocusListener(this, menuBinding, 3));

    }


    @Override
    public void onItemClick(Object data, int position) {
        MenuObject menuObject = (MenuObject) data;
        if (menuObject.drawableId == R.drawable.ic_exit) {
            Intent intent = new Intent(activity, DialogActivity.class);
            intent.putExtra("dialog_type", 0);
            // The result comes back to the activity's onActivityResult with request code 4444.
            activity.startActivityForResult(intent, 4444);
        } else {
            this.activity.binding.recyclerNavigation.findViewHolderForAdapterPosition(position).itemView
                    .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
    }
}
