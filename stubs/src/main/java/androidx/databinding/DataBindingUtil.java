// Small replacement of the data binding runtime's DataBindingUtil; it reaches the app's mapper and,
// through it, the libraries' mappers.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.planet_digital.tv.DataBinderMapperImpl;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        int childCount = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Only the first child added to parent is bound; the library binds every child that a
        // merge layout adds.
        return bind(bindingComponent, attachToParent ? parent.getChildAt(childCount) : view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(null, content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? sMapper.getLayoutId((String) tag) : 0;
        for (DataBinderMapper mapper : sMapper.collectDependencies()) {
            if (layoutId == 0 && tag instanceof String) {
                layoutId = mapper.getLayoutId((String) tag);
            }
        }
        // An untagged or unknown view gives null here, whereas the library throws
        // IllegalArgumentException.
        return layoutId == 0 ? null : bind(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = sMapper.getDataBinder(bindingComponent, root, layoutId);
        for (DataBinderMapper mapper : sMapper.collectDependencies()) {
            if (binding == null) {
                binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            }
        }
        return (T) binding;
    }
}
