/*
 * Maps layout ids and layout tags to data-binding classes for a module with one bound layout,
 * placeholder. getDataBinder looks the layout up in layoutIds, checks the root view's tag and
 * builds a PlaceholderBindingImpl. getLayoutId turns a tag string back into the layout resource
 * through InnerLayoutIdLookup. collectDependencies adds the base adapters mapper. Layouts this
 * class does not know give null from getDataBinder and 0 from getLayoutId.
 */
package com.zalvavan.genericadapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.planet_digital.tv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import placeholder.PlaceholderBindingImpl;
import text.StringFormat;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_PLACEHOLDER = 1;

    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray newv = new SparseIntArray(1);
        // The value 1 equals LAYOUT_PLACEHOLDER. A key that is absent reads as 0, which
        // getDataBinder treats as a layout it does not handle.
        newv.put(R.layout.placeholder, 1);
        layoutIds = newv;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> res = new ArrayList<>(1);
        res.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return res;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int viewId) {
        int type = layoutIds.get(viewId);
        if(type > 0) {
            // A missing tag throws RuntimeException, and a tag other than layout/placeholder_0
            // throws IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (type) {
                case LAYOUT_PLACEHOLDER: {
                    if ("layout/placeholder_0".equals(tag)) {
                        return new PlaceholderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for placeholder is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int viewId) {
        // This multi-view form builds no binding: after checking the first view's tag it returns
        // null, so the placeholder is bound only through the single-view form.
        if(views == null || views.length == 0) {
            return null;
        }
        int type = layoutIds.get(viewId);
        if(type > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0; for example, layout/placeholder_0 gives
        // R.layout.placeholder.
        Integer tmpVal = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        static {
            sKeys.put("layout/placeholder_0", R.layout.placeholder);
        }
    }
}
