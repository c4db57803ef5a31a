/*
 * Binds date strings into day items and styles each one by its position relative to todayIndex on
 * the activity's view model. Items up to and including today get the focused text tint, and only
 * todayIndex shows the today label and indicator. Later items get the unfocused tint and no label.
 */
package app.main.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import java.util.List;

import adapters.BaseDataAdapter;
import app.binding.DayItemBinding;
import app.home.FocusListener;

import util.ViewUtils;

public class DayLabelAdapter extends BaseDataAdapter {

    public final MainActivity activity;

    public DayLabelAdapter(MainActivity activity, List list, int itemLayoutId) {
        super(list, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void bindItem(Object data, int position, ViewDataBinding binding) {
        String date = (String) data;
        DayItemBinding menuBinding = (DayItemBinding) binding;

        // Example with todayIndex 3: positions 0 to 2 are tinted focused with the label hidden, 3
        // shows the label and indicator, and 4 onward are tinted unfocused. Every branch sets both
        // views' visibility, so nothing left by an earlier bind of the same binding survives.
        if (position <= activity.viewModel.todayIndex) {

            if (position == activity.viewModel.todayIndex) {
                menuBinding.textToday.setVisibility(View.VISIBLE);
                menuBinding.todayIndicator.setVisibility(View.VISIBLE);
                menuBinding.textToday.setText(activity.viewModel.languageObservable.q.today_label);
            } else {
                menuBinding.textToday.setVisibility(View.GONE);
                menuBinding.todayIndicator.setVisibility(View.GONE);
            }
            TextView textView = menuBinding.textDate;
            ViewUtils.tintText(activity, R.color.rv_color_focused, textView);
        } else {
            menuBinding.textToday.setVisibility(View.GONE);
            menuBinding.todayIndicator.setVisibility(View.GONE);
            ViewUtils.tintText(activity, R.color.rv_color_unfocused, menuBinding.textDate);
        }
        menuBinding.textDate.setText(date);
    }

    @Override
    public void setupBinding(ViewDataBinding viewDataBinding) {
        DayItemBinding binding = (DayItemBinding) viewDataBinding;
        binding.itemContainer.setOnFocusChangeListener(new FocusListener(DayLabelAdapter.this, 4));

    }

    @Override
    public void onItemClick(Object data, int position) {
        String name = (String) data;
    }
}
