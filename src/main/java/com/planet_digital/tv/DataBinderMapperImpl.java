package com.planet_digital.tv;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ActivityMainBinding;
import app.binding.DayItemBinding;
import app.binding.GuideBinding;
import app.binding.HomeFragmentBinding;
import app.binding.InternetChannelItemBinding;
import app.binding.MenuItemBinding;
import app.binding.OptionItemBinding;
import app.binding.StringItemBinding;

/**
 * Maps the app's layouts to their binding classes; layouts of the libraries are left to their own
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public interface BindingFactory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    public static final SparseArray<BindingFactory> factories = new SparseArray<>();
    public static final SparseArray<String> names = new SparseArray<>();
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>();

    static void register(int layoutId, String name, BindingFactory factory) {
        factories.put(layoutId, factory);
        names.put(layoutId, name);
        layoutIdsByTag.put("layout/" + name + "_0", layoutId);
    }

    static {
        register(R.layout.activity_main, "activity_main", ActivityMainBinding::new);
        register(R.layout.rv_main_navigation_item, "rv_main_navigation_item", MenuItemBinding::new);
        register(R.layout.rv_epg_date_item, "rv_epg_date_item", DayItemBinding::new);
        register(R.layout.rv_internet_channels_item, "rv_internet_channels_item", InternetChannelItemBinding::new);
        register(R.layout.rv_settings_item, "rv_settings_item", StringItemBinding::new);
        register(R.layout.option_item, "option_item", OptionItemBinding::new);
        register(R.layout.home_fragment, "home_fragment", HomeFragmentBinding::new);
        register(R.layout.guide, "guide", GuideBinding::new);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> res = new ArrayList<>(1);
        res.add(new com.zalvavan.genericadapter.DataBinderMapperImpl());
        return res;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BindingFactory factory = factories.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!tag.equals("layout/" + names.get(layoutId) + "_0")) {
            throw new IllegalArgumentException("The tag for " + names.get(layoutId) + " is invalid. Received: " + tag);
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : layoutIdsByTag.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
