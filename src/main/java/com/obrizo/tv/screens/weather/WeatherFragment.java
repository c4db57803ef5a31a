/*
 * Weather panel fragment that binds to a WeatherViewModel scoped to its host activity, so the
 * activity and any other fragment asking the same way share one instance. Each time dateText
 * changes, currentDay is refreshed from the current language's day names. setLanguage stores a new
 * language in that shared view model and updates currentDay at once.
 */
package com.obrizo.tv.screens.weather;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obrizo.tv.models.model.Language;
import com.planet_digital.tv.R;

import app.binding.FragmentWeatherBinding;

public class WeatherFragment extends Fragment {

    private WeatherViewModel viewModel;
    private FragmentWeatherBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather, container, false, null);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity rather than to this fragment; the binding already exists because
        // onCreateView runs before onActivityCreated.
        viewModel = new ViewModelProvider(getActivity()).get(WeatherViewModel.class);
        binding.setViewModel(viewModel);

        binding.dateText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the update while no language or no day names are loaded, so early text
                // changes cannot dereference null.
                if (viewModel.languageObservable.get() == null || viewModel.languageObservable.get().days == null)
                    return;
                binding.currentDay.setText(viewModel.languageObservable.get().days.getCurrentDay());
            }
        });
    }

    /**
     * Valid only after onActivityCreated, because viewModel is null before then; language and
     * language.days must be non-null.
     */
    public void setLanguage(Language language) {
        viewModel.languageObservable.set(language);
        binding.currentDay.setText(language.days.getCurrentDay());
    }
}
