/*
 * Fills a home channel card from one Channel. setVariable with id 2 stores the channel, marks it
 * dirty and requests a rebind. executeBindings then reads the channel's EPG state and picks which
 * of the EPG image and stream icon is visible. It also formats the current programme's start and
 * end into the time text and sets the progress bar. Nothing is observed, so later changes inside
 * the same Channel object show only after setVariable or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;
import com.google.android.material.card.MaterialCardView;
import com.planet_digital.tv.R;

import app.adapters.BindingAdapters;
import app.text.TextBindingAdapter;

/**
 * Binds one Channel to a card view. Dirty bit 1 means the channel variable changed and bit 2 means
 * everything must be rebound. executeBindings acts only when one of these is set.
 */
public class ChannelItemBindingImpl extends ChannelItemBinding {
    /**
     * Only the bottom layout and the description are found by id; all other views come from
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView mboundView1;
    public final ImageView mboundView2;
    public final ImageView mboundView3;
    public final TextView mboundView5;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.layout_bot, 6);
        sViewsWithIds.put(R.id.txt_epg_description, 7);
    }

    public ChannelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 8 slots. layout_bot lands at 6 and the EPG description at 7; the
        // other views are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets the card, the bottom layout, the progress bar from slot 3 and the
        // description. The images and the time text stay in this class.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (LinearLayout) bindings[6],
                (ProgressBar) bindings[3], (TextView) bindings[7]);
        // -1 marks everything dirty until invalidateAll narrows it to 2.
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Drops the tags mapBindings matched, now that the views are held in fields.
        this.progressBar.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so pending bits are replaced by the full-rebind bit.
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
        // Only variable id 2 is the channel. Any other id returns false and leaves the dirty flags
        // untouched.
        if (2 != variableId) {
            return false;
        }
        // A value that is not a Channel throws ClassCastException; null is accepted and binds
        // default values.
        this.channelItem = (Channel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Epg epg;
        String text;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taken and cleared under the lock, so a setVariable arriving during the pass marks a
            // new one.
            this.mDirtyFlags = 0L;
        }
        Channel channel = this.channelItem;
        // Mask 3 is bit 1 or bit 2, for example 2 after invalidateAll and 1 after setVariable.
        long dirtyFlags2 = 3 & dirtyFlags;
        int Percent = 0;
        boolean currentEpg = false;
        String epgImg = null;
        String streamIcon = null;
        boolean hasEpgImg = false;
        if (dirtyFlags2 != 0) {
            // Each value below keeps its default when the channel is null: no current EPG, percent
            // 0, and a null image and icon.
            currentEpg = channel != null ? channel.hasCurrentEpg() : false;
            if (channel != null) {
                Percent = channel.getPercent();
            }
            if (channel != null) {
                epgImg = channel.getEpgImg();
            }
            if (channel != null) {
                hasEpgImg = channel.hasEpgImg();
            }
            if (channel != null) {
                streamIcon = channel.stream_icon;
            }
            // Bits 4 to 128 record which branch each condition took. Bit 128 is set only when a
            // current EPG exists, and it gates the time text below.
            if (dirtyFlags2 != 0) {
                dirtyFlags |= currentEpg ? 128 : 64;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasEpgImg ? 8 : 4;
            }
            dirtyFlags |= hasEpgImg ? 32 : 16;
        }
        String epgTime = null;
        // the time range is only resolved while the channel has a current EPG entry
        if ((dirtyFlags & 128) != 0) {
            if (channel != null) {
                // hasCurrentEpg chose this branch, but current_epg is still checked for null
                // before its times are read.
                epg = channel.current_epg;
            } else {
                epg = null;
            }
            String start = null;
            if (epg != null) {
                start = epg.getStartTime();
            }
            String end = null;
            if (epg != null) {
                end = epg.getEndTime();
            }
            // Formatted with the card's own resources, so the text follows the view's
            // configuration.
            epgTime = this.mboundView5.getResources().getString(R.string.time_start_end, start, end);
        }
        long dirtyFlags3 = 3 & dirtyFlags;
        // Only bits 1 and 2 are ever pending, so this is the same test as at the top, and all
        // views are written together.
        if (dirtyFlags3 != 0) {
            // Exactly one of the EPG image and the stream icon is shown.
            this.mboundView1.setVisibility(hasEpgImg ? View.VISIBLE : View.GONE);
            // Example: with hasEpgImg true, view 1 shows the EPG image and view 2 is gone; with
            // false it is the reverse, and both views get an image load either way.
            BindingAdapters.loadImage(this.mboundView1, epgImg);
            this.mboundView2.setVisibility(hasEpgImg ? View.GONE : View.VISIBLE);
            BindingAdapters.loadImage(this.mboundView2, streamIcon);
            // The third image always shows the stream icon, whatever hasEpgImg is.
            BindingAdapters.loadImage(this.mboundView3, streamIcon);
            TextView textView = this.mboundView5;
            // epgTime is built only under bit 128, which is set only when currentEpg is true, so
            // both paths agree.
            if (currentEpg) {
                text = epgTime;
            } else {
                text = null;
            }
            TextBindingAdapter.setText(textView, text);
            // With a null channel every value keeps its default: the images get null, the text is
            // cleared and the progress goes to 0.
            this.progressBar.setProgress(Percent);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change needs handling and false is returned.
        return false;
    }
}
