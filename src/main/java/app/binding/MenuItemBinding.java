/*
 * Binds a MenuObject to a navigation row. setVariable(2, …) stores it and sets bit 1, and
 * executeBindings writes the name and picks the icon by its resource id. The root LinearLayout is
 * only used to clear its tag and is not kept as a field; the icon and text views are found by id
 * through the static map.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.MenuObject;
import com.planet_digital.tv.R;

import app.text.TextBindingAdapter;

/**
 * Binding of rv_main_navigation_item: the menu entry's icon and name come from variable 2.
 */
public class MenuItemBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imageView;
    public final TextView textView;
    public MenuObject mItem;
    public long mDirtyFlags;

    static {
        // Slots 1 and 2 are the only id lookups, and the constructor reads exactly these two slots
        // plus the root at 0.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }

    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[1];
        this.textView = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        this.mItem = (MenuObject) variable;
        synchronized (this) {
            // ORed so that a pending full rebind (bit 2) survives alongside the new item bit.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MenuObject item = this.mItem;
        String name = null;
        // 0 stands for no icon, because valid resource ids are nonzero. It is also the value when
        // the item is null.
        int drawableId = 0;
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                name = item.name;
                drawableId = item.drawableId;
            }
            TextBindingAdapter.setText(this.textView, name);
            // A nonzero id loads that resource. A 0 from a null item or an item without an icon
            // clears the image, so a recycled row shows no stale icon.
            if (drawableId != 0) {
                this.imageView.setImageResource(drawableId);
            } else {
                this.imageView.setImageDrawable(null);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
