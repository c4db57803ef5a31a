/*
 * Fills the channel list views from a ChannelsViewModel. The no-channels label text comes from the
 * current language's channel labels, and the visibility of the grids and separators comes from the
 * integer grid count. Changes are recorded as bits in dirtyFlags: 0x1 for the language field, 0x2
 * for the grid count field, 0x4 for a replaced view model and 0x8 for full invalidation.
 * requestRebind later leads to executeBindings, which reads and clears those bits and redoes only
 * the affected part, re-registering both observables so their changes return through
 * onFieldChange.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.obrizo.tv.models.model.ChannelsLabels;
import com.obrizo.tv.models.model.Language;
import com.planet_digital.tv.R;

import app.main.handlers.ChannelsViewModel;
import app.text.TextBindingAdapter;

public class ChannelListBindingImpl extends ChannelListBinding  {

    /**
     * Starts as -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    public long dirtyFlags = -1;

    public ChannelListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 11 views by their tags into an array whose index 0 is the root
        // ConstraintLayout; slots 1 to 10 then go to the base fields in reverse order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private ChannelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observables registered in executeBindings:
        // language at slot 0 and grid count at slot 1.
        super(bindingComponent, root, 2, (View) bindings[10], (View) bindings[9], (View) bindings[8],
                (TextView) bindings[5], (VerticalGridView) bindings[7], (VerticalGridView) bindings[6],
                (VerticalGridView) bindings[4], (View) bindings[3], (View) bindings[2], (View) bindings[1]);
        this.firstSeparator.setTag(null);
        this.secondSeparator.setTag(null);
        this.thirdSeparator.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.noChannelsLabel.setTag(null);
        this.firstGrid.setTag(null);
        this.secondGrid.setTag(null);
        this.thirdGrid.setTag(null);
        this.fourthSeparator.setTag(null);
        this.fifthSeparator.setTag(null);
        this.sixthSeparator.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x8 lies inside both masks 0xd and 0xe checked in
            // executeBindings, so it alone forces both the label work and the visibility work.
            dirtyFlags = 0x8L;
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
        // localFieldId is the slot passed to updateRegistration. A fieldId of 0 means the whole
        // observable changed, and only then is a bit set and true returned to request a rebind.
        switch (localFieldId) {
            case 0 :
                return updateLiveDataLanguageObservableQ((ObservableField<Language>) object, fieldId);
            case 1 :
                return updateLiveDataSizeObservableValue((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean updateLiveDataLanguageObservableQ(ObservableField<Language> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean updateLiveDataSizeObservableValue(ObservableInt livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChannelsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 4 is the same variable id that setVariable accepts.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, meaning this layout has no such variable.
        if (4 == variableId) {
            setViewModel((ChannelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that lands while the views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChannelsViewModel viewModel = this.viewModel;
        int size = 0;
        ObservableField<Language> languageObservable = null;
        java.lang.String noChannelsLabel = null;
        Language languageObservableQ = null;
        ChannelsLabels languageObservableQChannels = null;
        ObservableInt sizeObservable = null;
        boolean sizeObservableValueGeInt1 = false;
        boolean sizeObservableValueGeInt3 = false;
        boolean sizeObservableValueGeInt2 = false;
        int displayViewVisible1 = 0;
        int displayViewVisible2 = 0;
        int displayViewVisible3 = 0;
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers a language change, a new view model and full invalidation. Any null
                // step in the chain from viewModel through observable, language and channels
                // leaves the label text null.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.languageObservable
                            languageObservable = viewModel.languageObservable;
                        }
                        // Called even with null, so a replaced or missing view model drops the
                        // listener on the old observable.
                        updateRegistration(0, languageObservable);


                        if (languageObservable != null) {
                            // read viewModel.languageObservable.get()
                            languageObservableQ = languageObservable.get();
                        }


                        if (languageObservableQ != null) {
                            // read viewModel.languageObservable.get().channels
                            languageObservableQChannels = languageObservableQ.channels;
                        }


                        if (languageObservableQChannels != null) {
                            // read viewModel.languageObservable.get().channels.no_channels_label
                            noChannelsLabel = languageObservableQChannels.no_channels_label;
                        }
                }
                // 0xe covers a grid count change, a new view model and full invalidation. With no
                // view model or no observable, size stays 0 and all three visibilities become
                // GONE.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.gridCount
                            sizeObservable = viewModel.gridCount;
                        }
                        updateRegistration(1, sizeObservable);


                        if (sizeObservable != null) {
                            // read viewModel.gridCount.get()
                            size = sizeObservable.get();
                        }


                        sizeObservableValueGeInt1 = (size) >= (1);
                        sizeObservableValueGeInt3 = (size) >= (3);
                        sizeObservableValueGeInt2 = (size) >= (2);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(sizeObservableValueGeInt1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(sizeObservableValueGeInt3) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(sizeObservableValueGeInt2) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // the n-th column shows once there are at least n items
                    displayViewVisible1 = ((sizeObservableValueGeInt1) ? android.view.View.VISIBLE : android.view.View.GONE);
                    displayViewVisible3 = ((sizeObservableValueGeInt3) ? android.view.View.VISIBLE : android.view.View.GONE);
                    displayViewVisible2 = ((sizeObservableValueGeInt2) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
        }
        // Example with a grid count of 2: displayViewVisible1 and displayViewVisible2 are VISIBLE
        // and displayViewVisible3 is GONE. So firstGrid, which takes displayViewVisible3, is
        // hidden while secondGrid and thirdGrid show, and the third and sixth separators are
        // hidden while the other four show.
        if((dirtyFlags & 0xeL) != 0) {
            this.firstSeparator.setVisibility(displayViewVisible1);
            this.secondSeparator.setVisibility(displayViewVisible2);
            this.thirdSeparator.setVisibility(displayViewVisible3);
            this.firstGrid.setVisibility(displayViewVisible3);
            this.secondGrid.setVisibility(displayViewVisible2);
            this.thirdGrid.setVisibility(displayViewVisible1);
            this.fourthSeparator.setVisibility(displayViewVisible1);
            this.fifthSeparator.setVisibility(displayViewVisible2);
            this.sixthSeparator.setVisibility(displayViewVisible3);
        }
        if((dirtyFlags & 0xdL) != 0) {
            // Reached only on a language change, a new view model or full invalidation; a null
            // text is passed to the adapter as is.
            TextBindingAdapter.setText(this.noChannelsLabel, noChannelsLabel);
        }
    }

}
