// Stands in for ExoPlayer's TrackSelectionDialogBuilder: the stand-in player decodes no tracks, so
// the dialog holds only its title.
package com.google.android.exoplayer2.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import x6.c_2;

public final class TrackSelectionDialogBuilder {
    public final Context context;
    public final CharSequence title;
    public final c_2 trackSelector;
    public final int rendererIndex;
    public int b;

    public TrackSelectionDialogBuilder(Context context, CharSequence title, c_2 trackSelector, int rendererIndex) {
        this.context = context;
        this.title = title;
        this.trackSelector = trackSelector;
        this.rendererIndex = rendererIndex;
    }

    public Dialog a() {
        // Only the title is shown; ExoPlayer's builder lists the renderer's tracks.
        return new AlertDialog.Builder(context, b).setTitle(title).create();
    }
}
