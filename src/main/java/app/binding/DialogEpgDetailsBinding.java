/*
 * Turns an EpgViewModel's four observable fields (language, back label, channel logo and
 * programme) into the details dialog's texts, images and visibilities. setViewModel or an
 * observable change sets a dirty bit and requests a rebind. executeBindings then takes all bits at
 * once and reads only the sections those bits reach. It records derived choices as extra bits on
 * its local copy and finally writes the views. Every read observable also goes through
 * updateRegistration with a fixed slot, and onFieldChange maps that slot back to its bit, so the
 * two must stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.ChannelsLabels;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.Language;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.planet_digital.tv.R;

import app.adapters.BindingAdapters;
import app.epg.EpgViewModel;
import app.text.TextBindingAdapter;

/**
 * Binds the programme details dialog from an EpgViewModel. dirtyFlags bits are 0x1 language, 0x2 back label,
 * 0x4 channel logo, 0x8 epg, 0x10 view model and 0x20 full rebind. Bits from 0x40 up are set only
 * on the local copy inside executeBindings, to record which branch was taken.
 */
public class DialogEpgDetailsBinding extends DialogEpgDetailsBindingBase  {

    /**
     * Views with no binding expression, mapped to their slots in the bindings array. Slots 0 to 10
     * are found by their layout tags instead.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x20.
     */
    public long dirtyFlags = -1;

    /**
     * Kept here rather than in the base class. It is the only view bound on a full rebind alone,
     * through the shadow.
     */
    public final MaterialCardView cardView;

    static {
        // These slots start at 11, after the tagged views in 0 to 10. The constructor hands slots
        // to the base class by index, so renumbering an entry here means changing that call too.
        VIEW_INDEXES.put(R.id.limit_popup_container, 11);
        VIEW_INDEXES.put(R.id.background_container, 12);
        VIEW_INDEXES.put(R.id.channel_container, 13);
        VIEW_INDEXES.put(R.id.txt_back, 14);
        VIEW_INDEXES.put(R.id.view1, 15);
        VIEW_INDEXES.put(R.id.view2, 16);
        VIEW_INDEXES.put(R.id.shadow_more_less, 17);
        VIEW_INDEXES.put(R.id.guideline, 18);
    }

    /**
     * mapBindings walks the inflated tree once and fills the array. The private constructor then
     * casts each slot, so a layout change that swaps a view's type fails here with a
     * ClassCastException.
     */
    public DialogEpgDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots cover indexes 0 to 18. The highest is the guideline from VIEW_INDEXES.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, VIEW_INDEXES));
    }

    /**
     * Slot 0, the root ConstraintLayout, and slot 1, the card, are used only in this class and are
     * not passed to the base constructor.
     */
    private DialogEpgDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observables are tracked, matching registration slots 0 to 3 in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 4, (View) bindings[12], (MaterialButton) bindings[8], (View) bindings[13],
                (TextView) bindings[6], (Guideline) bindings[18], (ImageView) bindings[10], (ImageView) bindings[2],
                (ConstraintLayout) bindings[11], (View) bindings[17], (TextView) bindings[5], (TextView) bindings[14],
                (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[3],
                (View) bindings[15], (View) bindings[16]);
        // The tags were only needed to locate the views during mapBindings. They are cleared once
        // the views are held in fields.
        this.moreButton.setTag(null);
        this.durationView.setTag(null);
        this.channelLogo.setTag(null);
        this.epgImage.setTag(null);
        // The root is kept only long enough to clear its tag. No field refers to it afterwards.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.timeView.setTag(null);
        this.backText.setTag(null);
        this.todayText.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every view field is assigned, because executeBindings writes to those
        // fields.
        invalidateAll();
    }

    /**
     * Replaces the pending bits rather than adding to them. That is enough because 0x20 is in
     * every section mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every section mask in executeBindings, so this one bit recomputes
            // everything. That includes the card shadow, which nothing else triggers.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * The extra bits that executeBindings adds exist only on its local copy and are never written
     * back, so they never make this true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 language, 1 back label, 2 channel
     * logo, 3 programme. Returning true makes the base class request a rebind. An unknown slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateLiveDataLanguageObservableQ((ObservableField<Language>) object, fieldId);
            case 1 :
                return updateLiveDataBackLabelValue((ObservableField<String>) object, fieldId);
            case 2 :
                return updateLiveDataChannelLogoValue((ObservableField<String>) object, fieldId);
            case 3 :
                return updateLiveDataEpgQ((ObservableField<Epg>) object, fieldId);
        }
        return false;
    }

    /**
     * The observable's value is not read here. executeBindings fetches the current value on the
     * next pass.
     */
    private boolean updateLiveDataLanguageObservableQ(ObservableField<Language> livedata, int fieldId) {
        // Only a change of the whole value (field id 0) marks the binding dirty. Any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean updateLiveDataBackLabelValue(ObservableField<String> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean updateLiveDataChannelLogoValue(ObservableField<String> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 reaches the text, image and today sections, the widest reach of the four observables.
     */
    private boolean updateLiveDataEpgQ(ObservableField<Epg> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The model is assigned before 0x10 is set, so the pass that sees the bit also reads the new
     * model. 0x10 is in every section mask except the shadow's, so every observable-backed view is
     * recomputed.
     */
    @Override
    public void setViewModel(EpgViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // This is the same variable id that setVariable accepts.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled, and any other id returns false. A null model is accepted
        // and binds every view as if its observables were empty.
        if (4 == variableId) {
            setViewModel((EpgViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The pass has two stages: first read values and choose branches, then write views, each write
     * guarded by the mask of the inputs it depends on. Example: after only setViewModel the flags
     * are 0x10, so all four read sections run but the card shadow is left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A change arriving during this pass then sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied once so that the whole pass reads from a single model.
        EpgViewModel viewModel = this.viewModel;
        String languageObservableMoreButton = null;
        String livedataBackLabelValue = null;
        ObservableField<String> livedataChannelLogo = null;
        String livedataChannelLogoValue = null;
        boolean livedataChannelLogoValueIsNull = false;
        boolean livedataChannelLogoValueIsEmpty = false;
        Language languageObservableQ = null;
        ObservableField<Language> languageObservable = null;
        String livedataEpgQ1Description = null;
        String livedataEpgQ1Duration = null;
        String livedataEpgQ1Title = null;
        String stringFormatTimeViewResourcesGetStringRTimeStartEndLivedataEpgQGetStartTimeLivedataEpgQGetEndTime = null;
        String livedataEpgQEpgImg1 = null;
        boolean livedataEpgImgIsNotEmpty = false;
        String livedataEpgQGetToday = null;
        boolean livedataEpgQGetTodayEqualsTodayJavaLangStringTrue = false;
        String languageObservableQTodayLabel = null;

        // 0x3f covers all six input bits. The nested masks below narrow each read to the inputs it
        // needs.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.languageObservable
                            languageObservable = viewModel.languageObservable;
                        }
                        // Called even with null, so an observable from an earlier view model is
                        // unregistered.
                        updateRegistration(0, languageObservable);


                        if (languageObservable != null) {
                            // read viewModel.languageObservable.get()
                            languageObservableQ = languageObservable.get();
                        }


                        ChannelsLabels languageObservableQChannels = null;
                        if (languageObservableQ != null) {
                            // read viewModel.languageObservable.get().channels
                            languageObservableQChannels = languageObservableQ.channels;
                        }


                        if (languageObservableQChannels != null) {
                            // read viewModel.languageObservable.get().channels.epg_more_btn
                            languageObservableMoreButton = languageObservableQChannels.epg_more_btn;
                        }
                }
                // This section runs only for its own bit, the model or a full rebind, and it feeds
                // only backText.
                if ((dirtyFlags & 0x32L) != 0) {
                        ObservableField<String> livedataBackLabelValue1 = null;
                        if (viewModel != null) {
                            // read viewModel.backLabel
                            livedataBackLabelValue1 = viewModel.backLabel;
                        }
                        updateRegistration(1, livedataBackLabelValue1);


                        if (livedataBackLabelValue1 != null) {
                            // read viewModel.backLabel.get()
                            livedataBackLabelValue = livedataBackLabelValue1.get();
                        }
                }
                // Example: a null logo sets 0x80 and leaves isEmpty false until the visibility
                // step forces it true. A logo of "" sets 0x40, and the later block then computes
                // isEmpty as true.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.channelLogo
                            livedataChannelLogo = viewModel.channelLogo;
                        }
                        // Slot 2 is registered here and again in the 0x1040 block, both times with
                        // the current model's channelLogo.
                        updateRegistration(2, livedataChannelLogo);


                        if (livedataChannelLogo != null) {
                            // read viewModel.channelLogo.get()
                            livedataChannelLogoValue = livedataChannelLogo.get();
                        }


                        // A null logo sets 0x80 and a present one sets 0x40. Only 0x40 leads to
                        // the isEmpty check further down.
                        livedataChannelLogoValueIsNull = (livedataChannelLogoValue) == null;
                    if((dirtyFlags & 0x34L) != 0) {
                        if(livedataChannelLogoValueIsNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                // Also runs on language (0x1) and logo (0x4) changes, because the today label and
                // the image fallback mix epg data with those values.
                if ((dirtyFlags & 0x3dL) != 0) {
                        ObservableField<Epg> livedataEpgQ1 = null;
                        if (viewModel != null) {
                            // read viewModel.epg
                            livedataEpgQ1 = viewModel.epg;
                        }
                        // This registration is what routes a later programme change to
                        // updateLiveDataEpgQ and bit 0x8.
                        updateRegistration(3, livedataEpgQ1);


                        Epg livedataEpgQ = null;
                        if (livedataEpgQ1 != null) {
                            // read viewModel.epg.get()
                            livedataEpgQ = livedataEpgQ1.get();
                        }
                        // Title, description, duration and the start-end text depend only on the
                        // programme, so a change to the language or logo alone skips this.
                        if ((dirtyFlags & 0x38L) != 0) {
                                String livedataEpgQGetStartTime = null;
                                String livedataEpgQGetEndTime = null;
                                if (livedataEpgQ != null) {
                                    livedataEpgQGetStartTime = livedataEpgQ.getStartTime();
                                    livedataEpgQ1Description = livedataEpgQ.description;
                                    livedataEpgQ1Duration = livedataEpgQ.getDuration();
                                    livedataEpgQ1Title = livedataEpgQ.title;
                                    livedataEpgQGetEndTime = livedataEpgQ.getEndTime();
                                }


                                // Runs even when no epg is set, so the start and end times reach
                                // the format as null.
                                stringFormatTimeViewResourcesGetStringRTimeStartEndLivedataEpgQGetStartTimeLivedataEpgQGetEndTime = ((timeView.getResources().getString(R.string.time_start_end, livedataEpgQGetStartTime,livedataEpgQGetEndTime)));
                        }
                        // This section also runs on a logo change, because the fallback image is
                        // the logo. Example: an epg_img of null or "" sets 0x1000, and any other
                        // value sets 0x2000.
                        if ((dirtyFlags & 0x3cL) != 0) {
                                if (livedataEpgQ != null) {
                                    // read viewModel.epg.get().epg_img
                                    livedataEpgQEpgImg1 = livedataEpgQ.epg_img;
                                }


                                // An empty image string is treated the same as a missing one.
                                livedataEpgImgIsNotEmpty = livedataEpgQEpgImg1 != null && !livedataEpgQEpgImg1.isEmpty();
                            if((dirtyFlags & 0x3cL) != 0) {
                                if(livedataEpgImgIsNotEmpty) {
                                        dirtyFlags |= 0x2000L;
                                } else {
                                        dirtyFlags |= 0x1000L;
                                }
                            }
                        }
                        // A language change alone also runs this, since the shown label can come
                        // from the language.
                        if ((dirtyFlags & 0x39L) != 0) {

                                if (livedataEpgQ != null) {
                                    // read viewModel.epg.get().getToday()
                                    livedataEpgQGetToday = livedataEpgQ.getToday();
                                }
                                // A null getToday leaves the flag false, so 0x100 is set and the
                                // label later becomes null.
                                if (livedataEpgQGetToday != null) {
                                    // read viewModel.epg.get().getToday().equals("Today")
                                    livedataEpgQGetTodayEqualsTodayJavaLangStringTrue = livedataEpgQGetToday.equals("Today");
                                }
                            if((dirtyFlags & 0x39L) != 0) {
                                if(livedataEpgQGetTodayEqualsTodayJavaLangStringTrue) {
                                        dirtyFlags |= 0x200L;
                                } else {
                                        dirtyFlags |= 0x100L;
                                }
                            }
                        }
                }
        }

        // 0x200 means the epg reported "Today". The today label is read only here. The language is
        // fetched again because the block above skips it when only the epg changed, since 0x8 is
        // not in 0x31.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                // read viewModel.languageObservable
                languageObservable = viewModel.languageObservable;
            }
            // Example: only the programme changed and getToday returns "Today". The flags then
            // hold 0x8 and 0x200, so this block reads today_label from the current language.
            updateRegistration(0, languageObservable);


            if (languageObservable != null) {
                // read viewModel.languageObservable.get()
                languageObservableQ = languageObservable.get();
            }


            if (languageObservableQ != null) {
                // read viewModel.languageObservable.get().today_label
                languageObservableQTodayLabel = languageObservableQ.today_label;
            }
        }
        // 0x1000 marks an empty programme image, which needs the logo for the fallback even when
        // the logo block did not run. 0x40 marks a non-null logo whose emptiness is still unknown.
        if ((dirtyFlags & 0x1040L) != 0) {

                // Example: epg_img is empty and only the programme changed, so the flags are 0x8
                // plus 0x1000. The logo is read here so the programme image can fall back to it.
                if (viewModel != null) {
                    // read viewModel.channelLogo
                    livedataChannelLogo = viewModel.channelLogo;
                }
                updateRegistration(2, livedataChannelLogo);


                if (livedataChannelLogo != null) {
                    // read viewModel.channelLogo.get()
                    livedataChannelLogoValue = livedataChannelLogo.get();
                }
            // A null logo never gets isEmpty computed here. The visibility step treats it as empty
            // on its own.
            if((dirtyFlags & 0x40L) != 0 && livedataChannelLogoValue != null) {
                    // read viewModel.channelLogo.get().isEmpty()
                    livedataChannelLogoValueIsEmpty = livedataChannelLogoValue.isEmpty();
            }
        }
            // Both stay VISIBLE when the logo did not change, but they are then not applied.
            int logoVisibility = View.VISIBLE;
            int backTextVisibility = View.VISIBLE;
        // Example: a logo of "" or null gives backText VISIBLE and the logo INVISIBLE. A logo with
        // any other text gives the reverse.
        if((dirtyFlags & 0x34L) != 0) {

                // a missing logo counts as empty
                if(livedataChannelLogoValueIsNull) {
                    livedataChannelLogoValueIsEmpty = true;
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(livedataChannelLogoValueIsEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // the back text replaces the logo when there is none
                backTextVisibility = livedataChannelLogoValueIsEmpty ? View.VISIBLE : View.INVISIBLE;
                // INVISIBLE rather than GONE keeps the space each view takes in the layout.
                logoVisibility = livedataChannelLogoValueIsEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        // Stays null when the image section did not run. Its write below uses the same mask, so
        // that null is never applied.
        String livedataEpgQEpgImg = null;
        if ((dirtyFlags & 0x3cL) != 0) {

                // the channel logo stands in for a missing programme image
                if (livedataEpgImgIsNotEmpty) {
                    livedataEpgQEpgImg = livedataEpgQEpgImg1;
                } else {
                    livedataEpgQEpgImg = livedataChannelLogoValue;
                }
        }
        // Example: if getToday returns "Today", the language's today label is shown. Any other
        // string from getToday is shown unchanged.
        String livedataEpgQTodayLabel = null;
        if ((dirtyFlags & 0x39L) != 0) {

                if (livedataEpgQGetTodayEqualsTodayJavaLangStringTrue) {
                    // Null when no language or today label is loaded, which leaves the view empty.
                    livedataEpgQTodayLabel = languageObservableQTodayLabel;
                } else {
                    livedataEpgQTodayLabel = livedataEpgQGetToday;
                }
        }
        // A null button label from a missing language or channels entry is passed on to
        // TextBindingAdapter as is.
        if((dirtyFlags & 0x31L) != 0) {
            TextBindingAdapter.setText(this.moreButton, languageObservableMoreButton);
        }
        // All four programme texts are written together, and each is null when no programme is
        // set.
        if((dirtyFlags & 0x38L) != 0) {
            TextBindingAdapter.setText(this.durationView, livedataEpgQ1Duration);
            TextBindingAdapter.setText(this.timeView, stringFormatTimeViewResourcesGetStringRTimeStartEndLivedataEpgQGetStartTimeLivedataEpgQGetEndTime);
            TextBindingAdapter.setText(this.descriptionText, livedataEpgQ1Description);
            TextBindingAdapter.setText(this.titleText, livedataEpgQ1Title);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.channelLogo.setVisibility(logoVisibility);
            // The logo is passed even when null or empty, because the container is invisible in
            // that case.
            BindingAdapters.loadImage(this.channelLogo, livedataChannelLogoValue);
            this.backText.setVisibility(backTextVisibility);
        }
        // Example: with epg_img empty and the logo "", epgImage is given "".
        if((dirtyFlags & 0x3cL) != 0) {
            BindingAdapters.loadImage(this.epgImage, livedataEpgQEpgImg);
        }
        // Only a full rebind reaches here, since the shadow colour depends on no observable.
        if ((dirtyFlags & 0x20L) != 0) {
            MaterialCardView view = cardView;
            ViewDataBinding.getColorFromResource(view, R.color.shadow_color);
            BindingAdapters.applyShadow(view);
        }
        // The back label's text has its own mask. Its visibility is written in the logo step, so
        // the text and the visibility update independently.
        if((dirtyFlags & 0x32L) != 0) {
            TextBindingAdapter.setText(this.backText, livedataBackLabelValue);
        }
        if((dirtyFlags & 0x39L) != 0) {
            TextBindingAdapter.setText(this.todayText, livedataEpgQTodayLabel);
        }
    }

}
