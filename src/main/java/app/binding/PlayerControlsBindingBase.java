/*
 * Holds the 37 player-control views as public final fields, each assigned once from an argument
 * that a subclass has already located and cast. The parameter order is the contract with that
 * subclass. It runs mostly alphabetically by field name, with mboundView0 placed between
 * channelsGrid and emitterContainer. Because many arguments share a type, two of the same type
 * swapped by mistake still compile but store the wrong view. No view is read or changed here; all
 * behaviour belongs to the code that uses these fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding of the player controls (exo_player_control_view): channel and programme rows,
 * the time bar and the control buttons.
 */
public abstract class PlayerControlsBindingBase extends ViewDataBinding {
    public final ImageView arenaLogo;

    public final ImageView arrowDown;

    public final ImageView arrowLeft;

    public final ImageView arrowRight;

    public final ImageView arrowUp;

    public final FrameLayout background;

    public final ImageButton btnAudio;

    public final ImageButton btnCatchUp;

    /**
     * The only MaterialButton among the buttons; the other buttons are ImageButtons, so code
     * reaching it must use the MaterialButton type.
     */
    public final MaterialButton btnFavorites;

    public final ImageButton btnPip;

    public final ImageButton btnPipClose;

    public final ImageButton btnPlayFromBeginning;

    public final ImageButton btnPlayLive;

    public final ImageButton btnSubtitles;

    public final ImageButton btnVoiceSearch;

    public final VerticalGridView channelsGrid;

    /**
     * The root ConstraintLayout of the controls. PlayerControlsBinding passes slot 0 here and
     * clears its tag after construction.
     */
    public final ConstraintLayout mboundView0;

    public final LinearLayout emitterContainer;

    public final HorizontalGridView epgGrid;

    public final ImageButton exoPause;

    public final ImageButton exoPlay;

    /**
     * Typed as the previewseekbar library's PreviewTimeBar rather than a plain view, so its own
     * API is available to callers.
     */
    public final PreviewTimeBar exoProgress;

    public final ImageView imgInternetChannels;

    public final ImageView imgPreview;

    public final FrameLayout layoutPlayPause;

    public final LinearLayout layoutPlayerButtons;

    public final MaterialCardView previewFrameLayout;

    public final Space space;

    public final ImageView staticCatchUp;

    public final LinearLayout staticContainer;

    public final ImageView staticImg;

    public final TextView staticPosition;

    public final TextView staticText;

    public final TextView time;

    public final TextView title;

    public final TextView txtEmitterLabel;

    /**
     * Name kept as spelled. Renaming it also means renaming the constructor parameter and every
     * use of the field.
     */
    public final TextView txtEmmiter;

    /**
     * No argument is checked for null; each is stored as given, so a null one fails only when the
     * field is later used.
     */
    public PlayerControlsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arenaLogo, ImageView arrowDown, ImageView arrowLeft, ImageView arrowRight, ImageView arrowUp,
            FrameLayout background, ImageButton btnAudio, ImageButton btnCatchUp, MaterialButton btnFavorites,
            ImageButton btnPip, ImageButton btnPipClose, ImageButton btnPlayFromBeginning, ImageButton btnPlayLive,
            ImageButton btnSubtitles, ImageButton btnVoiceSearch, VerticalGridView channelsGrid,
            ConstraintLayout mboundView0, LinearLayout emitterContainer, HorizontalGridView epgGrid,
            ImageButton exoPause, ImageButton exoPlay, PreviewTimeBar exoProgress, ImageView imgInternetChannels,
            ImageView imgPreview, FrameLayout layoutPlayPause, LinearLayout layoutPlayerButtons,
            MaterialCardView previewFrameLayout, Space space, ImageView staticCatchUp, LinearLayout staticContainer,
            ImageView staticImg, TextView staticPosition, TextView staticText, TextView time, TextView title,
            TextView txtEmitterLabel, TextView txtEmmiter) {
        // Must come first, as Java requires, with whatever local field count the subclass chooses;
        // PlayerControlsBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.arenaLogo = arenaLogo;
        this.arrowDown = arrowDown;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.arrowUp = arrowUp;
        this.background = background;
        this.btnAudio = btnAudio;
        this.btnCatchUp = btnCatchUp;
        this.btnFavorites = btnFavorites;
        this.btnPip = btnPip;
        this.btnPipClose = btnPipClose;
        this.btnPlayFromBeginning = btnPlayFromBeginning;
        this.btnPlayLive = btnPlayLive;
        this.btnSubtitles = btnSubtitles;
        this.btnVoiceSearch = btnVoiceSearch;
        this.channelsGrid = channelsGrid;
        this.mboundView0 = mboundView0;
        this.emitterContainer = emitterContainer;
        this.epgGrid = epgGrid;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoProgress = exoProgress;
        this.imgInternetChannels = imgInternetChannels;
        this.imgPreview = imgPreview;
        this.layoutPlayPause = layoutPlayPause;
        this.layoutPlayerButtons = layoutPlayerButtons;
        this.previewFrameLayout = previewFrameLayout;
        this.space = space;
        this.staticCatchUp = staticCatchUp;
        this.staticContainer = staticContainer;
        this.staticImg = staticImg;
        this.staticPosition = staticPosition;
        this.staticText = staticText;
        this.time = time;
        this.title = title;
        this.txtEmitterLabel = txtEmitterLabel;
        this.txtEmmiter = txtEmmiter;
    }
}
