/*
 * Consumes the outcome of a permission request, and only kind 2 acts on it. When granted is true,
 * it starts the system speech recogniser in free-form mode with the voice code of the current
 * language. forPlayer chooses the request code that the main activity receives with the recognised
 * text.
 */
package permissions;

import android.content.Intent;
import android.speech.RecognizerIntent;

import com.obrizo.tv.screens.main.MainActivity;

/**
 * Kind 2: once the microphone permission is granted, the speech recogniser starts; its result
 * comes back to the main screen under 7777 for the player and 6666 for the search section.
 */
public final class PermissionResultConsumer implements ae.b_2 {
    public final MainActivity activity;
    public final boolean forPlayer;
    public final int kind;

    public PermissionResultConsumer(MainActivity activity, boolean forPlayer, int kind) {
        this.activity = activity;
        this.forPlayer = forPlayer;
        this.kind = kind;
    }

    @Override
    public void e(Object granted) {
        switch (kind) {
            case 2:
                // The cast unboxes granted, so the value must not be null. A false value returns
                // without starting anything.
                if (!(Boolean) granted) {
                    return;
                }
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, activity.viewModel.languageObservable.q.getVoiceCode());
                activity.startActivityForResult(intent, forPlayer ? 7777 : 6666);
                break;
        }
    }
}
