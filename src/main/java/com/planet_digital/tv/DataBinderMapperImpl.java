package com.planet_digital.tv;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.FragmentPlayerBinding;
import app.binding.FragmentRadioNewBinding;
import app.binding.ItemPlayerChannelBinding;
import app.binding.ItemPlayerEpgBinding;
import app.binding.PlayerBinding;
import app.binding.RvRadioItemBinding;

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
        register(R.layout.exo_player_control_view, "exo_player_control_view", PlayerBinding::new);
        register(R.layout.fragment_player, "fragment_player", FragmentPlayerBinding::new);
        register(R.layout.rv_player_epg_item, "rv_player_epg_item", ItemPlayerEpgBinding::new);
        register(R.layout.rv_player_channel_item, "rv_player_channel_item", ItemPlayerChannelBinding::new);
        register(R.layout.fragment_radio_new, "fragment_radio_new", FragmentRadioNewBinding::new);
        register(R.layout.rv_radio_item, "rv_radio_item", RvRadioItemBinding::new);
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
