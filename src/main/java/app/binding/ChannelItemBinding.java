/*
 * Abstract base for a home channel card that keeps the card, bottom layout, progress bar and EPG
 * description as final fields and holds the channel the concrete binding reads when it binds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.obrizo.tv.models.model.Channel;

/**
 * Base binding of rv_home_item: a channel card with its current programme.
 */
public abstract class ChannelItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;

    public final LinearLayout layoutBot;

    public final ProgressBar progressBar;

    public final TextView txtEpgDescription;

    /**
     * Written by the subclass's setVariable and read fresh on every executeBindings pass; it may
     * be null.
     */
    public Channel channelItem;

    public ChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView,
            LinearLayout layoutBot, ProgressBar progressBar, TextView txtEpgDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.layoutBot = layoutBot;
        this.progressBar = progressBar;
        this.txtEpgDescription = txtEpgDescription;
    }
}
