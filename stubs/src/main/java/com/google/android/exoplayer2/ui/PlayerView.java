// Stands in for ExoPlayer's PlayerView: a frame holding the player and, as its first child, the
// controller view, which it shows and hides and reports to its visibility listener. Its layout attribute
// use_controller="false" keeps the controller hidden until setUseController(true).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import y4.s0_2;

public class PlayerView extends FrameLayout {
    public s0_2 player;
    public boolean useController = true;
    public b_2.e_2 visibilityListener;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Null attrs throw here; ExoPlayer's PlayerView accepts null.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("use_controller".equals(attrs.getAttributeName(i))) {
                useController = attrs.getAttributeBooleanValue(i, true);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!useController && controller() != null) {
            controller().setVisibility(View.GONE);
        }
    }

    public void setPlayer(s0_2 player) {
        // Only stored; ExoPlayer's PlayerView also binds the surface and controller to it.
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            d();
        }
    }

    public void setControllerVisibilityListener(b_2.e_2 listener) {
        this.visibilityListener = listener;
    }

    public View controller() {
        // First child or null; ExoPlayer's PlayerView finds its controller by id.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Shows the controller. */
    public void j() {
        View controller = controller();
        if (useController && controller != null && controller.getVisibility() != View.VISIBLE) {
            controller.setVisibility(View.VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.G(View.VISIBLE);
            }
        }
    }

    /** Whether the controller is visible. */
    public boolean e() {
        View controller = controller();
        return controller != null && controller.getVisibility() == View.VISIBLE;
    }

    /** Hides the controller. */
    public void d() {
        View controller = controller();
        if (controller != null && controller.getVisibility() == View.VISIBLE) {
            controller.setVisibility(View.GONE);
            if (visibilityListener != null) {
                visibilityListener.G(View.GONE);
            }
        }
    }
}
