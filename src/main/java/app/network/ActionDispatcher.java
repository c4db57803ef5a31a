/*
 * Runs a completion action picked by kind. Kind 0 only logs that the channels were saved; any
 * other kind treats target as a TvActivity and hides its channel info view.
 */
package app.network;

import android.util.Log;
import android.view.View;

import com.obrizo.tv.screens.tv.TvActivity;

/**
 * Completion actions of the TV screen's background work: kind 0 the service list is saved, 2 the
 * channel info hides again.
 */
public final class ActionDispatcher implements ae.a_2 {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Log.d("**com.arena**", "channelsSaved");
                break;
            // Every kind other than 0 lands here, not only 2.
            default:
                ((TvActivity) target).binding.channelInfo.setVisibility(View.GONE);
                break;
        }
    }
}
