/*
 * Binds one M3uList entry to a row: a position label, a name, a URL and a remove label as text,
 * plus a remove container whose visibility tracks the entry's isFavorite observable. setVariable
 * stores the entry and marks bit 0x2, an isFavorite change marks 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. executeBindings clears those bits and redoes the visibility on any of
 * them. It redoes the four texts only when the entry was replaced or everything was invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.M3uList;
import com.planet_digital.tv.R;

import app.text.TextBindingAdapter;

public class M3uItemBinding extends M3uItemBindingBase  {

    /**
     * Views with no binding expression are found by id rather than by tag; these two land at slots
     * 6 and 7 of the bindings array.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long dirtyFlags = -1;

    public final TextView labelView;

    static {
        VIEW_INDEXES.put(R.id.textContainer, 6);
        VIEW_INDEXES.put(R.id.remove_img, 7);
    }

    public M3uItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 is passed on as the container, slots 1 to 5 are tagged views, and
        // slots 6 and 7 come from VIEW_INDEXES.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_INDEXES));
    }

    private M3uItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single registration, isFavorite at slot 0.
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[0], (TextView) bindings[5],
                (LinearLayoutCompat) bindings[4], (ImageView) bindings[7], (LinearLayoutCompat) bindings[6],
                (TextView) bindings[3], (TextView) bindings[2]);
        this.container.setTag(null);
        // Kept in this class rather than the base class; it receives the entry's position text.
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.removeLabelView.setTag(null);
        this.removeContainer.setTag(null);
        this.nameView.setTag(null);
        this.urlView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 0x4 lies in both masks 0x6 and 0x7, so the next pass redoes
            // both the texts and the visibility.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateLiveDataIsFavorite((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean updateLiveDataIsFavorite(ObservableBoolean livedata, int fieldId) {
        // Only fieldId 0, a change of the whole boolean, marks the binding dirty and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Stored directly without a setter; 2 is also the property id announced to listeners.
            this.m3uList = (M3uList) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so changes arriving during a pass are kept for the
        // following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        M3uList m3uList = this.m3uList;
        java.lang.String m3uListGetUrlWithLabel = null;
        java.lang.String m3uListGetNameWithLabelTNameWithLabel = null;
        java.lang.String m3uListGetRemoveLabelTRemoveLabel = null;
        java.lang.String m3uList1 = null;
        ObservableBoolean m3uList2 = null;
        int displayViewVisibleDisplayViewInvisible = 0;
        boolean m3uList_isFavorite = false;

        // 0x7 includes every flag this class sets, so this block runs on every pass that has any
        // pending change.
        if ((dirtyFlags & 0x7L) != 0) {

                if (m3uList != null) {
                    // read m3uList.isFavorite
                    m3uList2 = m3uList.isFavorite;
                }
                // Registering null when there is no entry removes the listener from the previous
                // entry's isFavorite.
                updateRegistration(0, m3uList2);


                if (m3uList2 != null) {
                    // read m3uList.isFavorite.get()
                    m3uList_isFavorite = m3uList2.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(m3uList_isFavorite) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read m3uList.isFavorite.get() ? View.VISIBLE : View.INVISIBLE
                displayViewVisibleDisplayViewInvisible = (m3uList_isFavorite) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            // Example: if only isFavorite changed, the flags are 0x1, so this block and the text
            // updates are skipped and only the remove container's visibility is redone.
            if((dirtyFlags & 0x6L) != 0) {

                    if (m3uList != null) {
                        // read m3uList.getRemoveLabel(context)
                        m3uListGetRemoveLabelTRemoveLabel = m3uList.getRemoveLabel(getRoot().getContext());
                        // read m3uList.getPosition()
                        m3uList1 = m3uList.getPosition();
                        // read m3uList.getNameWithLabel(context)
                        m3uListGetNameWithLabelTNameWithLabel = m3uList.getNameWithLabel(getRoot().getContext());
                        // read m3uList.getUrlWithLabel(context)
                        m3uListGetUrlWithLabel = m3uList.getUrlWithLabel(getRoot().getContext());
                    }
            }
        }
        // With a null entry, all four texts are passed as null.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.labelView, m3uList1);
            TextBindingAdapter.setText(this.removeLabelView, m3uListGetRemoveLabelTRemoveLabel);
            TextBindingAdapter.setText(this.nameView, m3uListGetNameWithLabelTNameWithLabel);
            TextBindingAdapter.setText(this.urlView, m3uListGetUrlWithLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the entry is not a favorite, INVISIBLE keeps the container's space in the
            // layout, unlike GONE.
            this.removeContainer.setVisibility(displayViewVisibleDisplayViewInvisible);
        }
    }

}
