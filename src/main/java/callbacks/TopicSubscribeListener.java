/*
 * A completion listener for a push-topic subscription; it logs what task.p() returns at debug
 * level and changes no state.
 */
package callbacks;

import android.util.Log;

/**
 * Logs how the subscription to the push topic ended.
 */
public final class TopicSubscribeListener implements n8.d {
    public static final TopicSubscribeListener INSTANCE = new TopicSubscribeListener();

    @Override
    public void g(n8.i_2 task) {
        Log.d("**com.arena**", "topic subscribed: " + task.p());
    }
}
