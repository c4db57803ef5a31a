package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.media.tv.ITvInputManager;
import android.media.tv.TvContract;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.obrizo.tv.ArenaApp;
import com.obrizo.tv.models.model.ChannelRemote;

import standin.StandIn;
import tvinput.TunerInput;

/**
 * The start, not a test: runs the app under Robolectric from its launcher activity, with the stand-in server,
 * reads commands from standard input and prints the screen as text after each one, on a TV-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class AppStart {
    public static void main(String[] args) {
        // Both properties are set before JUnitCore starts the runner, which reads them then.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // a spinner reports a choice once, as on the device (Robolectric's own shortcut reports it twice)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The exit code is 0 only when run() ends without failure.
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> f.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An activity on the stack and the request code it was started with (-1: no result wanted). */
    static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        /**
         * True once stop() has been called, so follow neither stops the entry twice nor forgets to
         * restart it when it comes back on top.
         */
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * Head of the deque is the foreground activity; push and peek both work on the head.
     */
    final Deque<Entry> stack = new ArrayDeque<>();
    /**
     * How many toasts have been reported so far, so that print names each new one only once.
     */
    int toasts;
    /**
     * The activity opened most recently; follow reads only the starts that this activity recorded.
     */
    Activity last;
    /** The speech request that waits for `speak`, and the activity that made it. */
    Intent speech;
    Activity speechCaller;
    /**
     * The permission request already granted, so that a repeated look at the same request does not
     * answer it twice.
     */
    ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        StandIn.server();
        hosts();
        launcher();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            // The limit of 3 keeps spaces in the last part: "text search_box hello world" splits
            // into "text", "search_box" and "hello world".
            String[] words = line.trim().split(" ", 3);
            try {
                // An empty line or "screen" only settles the app and prints it.
                if (words[0].isEmpty() || words[0].equals("screen")) {
                    settle();
                } else if (words[0].equals("quit")) {
                    break;
                } else if (words[0].equals("wait")) {
                    advance(Long.parseLong(words[1]));
                } else if (words[0].equals("restart")) {
                    while (!stack.isEmpty()) {
                        // Each activity is torn down from the top of the stack down before the
                        // launcher opens again.
                        stack.pop().controller.pause().stop().destroy();
                    }
                    launcher();
                } else if (words[0].equals("speak")) {
                    if (speech == null) {
                        System.out.println("nothing listens");
                    } else {
                        shadowOf(speechCaller).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(line.trim().substring(6)))));
                        speech = null;
                    }
                    settle();
                } else if (words[0].equals("remote")) {
                    ArenaApp app = (ArenaApp) RuntimeEnvironment.getApplication();
                    if (words[1].equals("list")) {
                        // With nothing stored under "remote_channels", "[]" parses to an empty
                        // array and nothing is printed.
                        for (ChannelRemote channel : new Gson().fromJson(app.getSharedPreferences("app_preferences", 0)
                                .getString("remote_channels", "[]"), ChannelRemote[].class)) {
                            System.out.println("remote: " + channel.num + " " + channel.name + " (id " + channel.id + ")");
                        }
                    } else if (words[1].equals("channel")) {
                        app.remoteChannelRequest.setValue(Integer.valueOf(words[2]));
                    } else {
                        // Any second word other than list or channel, such as play, takes the
                        // third word as a long id.
                        app.remotePlayRequest.setValue(Long.valueOf(words[2]));
                    }
                    settle();
                } else if (words[0].equals("key")) {
                    // The prefix lets commands use short names: "key DPAD_UP" becomes
                    // KEYCODE_DPAD_UP.
                    int code = KeyEvent.keyCodeFromString("KEYCODE_" + words[1]);
                    // keys go to a pop-up window while one shows, else to the top activity
                    View popup = popup();
                    View window = popup != null ? popup : top().getWindow().getDecorView();
                    // A down and an up event make one press; only the down event's result counts
                    // as handled.
                    boolean handled = popup != null ? popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code))
                            : top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                    if (popup != null) {
                        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                    } else {
                        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                    }
                    // The focus is read after the press, because the key may already have moved
                    // it.
                    View focus = window.findFocus();
                    int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN
                            ? View.FOCUS_DOWN : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                            : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
                    // what the window does with an arrow key that no view took: moves the focus
                    if (!handled && direction != 0 && focus != null && focus.focusSearch(direction) != null) {
                        focus.focusSearch(direction).requestFocus(direction);
                    }
                    settle();
                } else if (words[0].equals("click") || words[0].equals("text")) {
                    View view = find(words[1]);
                    if (view == null) {
                        System.out.println("no shown view with id " + words[1]);
                    } else if (words[0].equals("click")) {
                        view.performClick();
                    } else {
                        ((TextView) view).setText(words.length > 2 ? words[2] : "");
                    }
                    settle();
                } else {
                    System.out.println("commands: key <KEYCODE>, text <view-id> <text>, click <view-id>, wait <ms>,"
                            + " screen, restart, quit, speak <words>, remote list, remote channel <number>, remote play <id>");
                    // continue skips the print at the end of the loop, so the help text stands
                    // alone.
                    continue;
                }
            } catch (RuntimeException e) {
                // A failing command, such as one with a missing word, is reported and the session
                // goes on.
                System.out.println("error: " + e);
                settle();
            }
            print();
        }
        // At the end of input or on quit, every activity is torn down from the top.
        while (!stack.isEmpty()) {
            stack.pop().controller.pause().stop().destroy();
        }
    }

    /**
     * Plays the TV's hosts: the TV input service with one tuner and the TV provider, and a speech recogniser
     * (its requests wait for `speak`).
     */
    void hosts() throws ReflectiveOperationException {
        ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager.class, TunerInput.service());
        Robolectric.setupContentProvider(TunerInput.Provider.class, TvContract.AUTHORITY);
        // Resolving the recognition service interface tells the app that a recogniser exists; its
        // requests are caught in follow and answered by speak.
        ResolveInfo recogniser = new ResolveInfo();
        recogniser.serviceInfo = new ServiceInfo();
        recogniser.serviceInfo.packageName = "speech";
        recogniser.serviceInfo.name = "speech.Recogniser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), recogniser);
    }

    void launcher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher activity of the app's own package is chosen; get(0) throws when there
        // is none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        open(main.setClassName(info.activityInfo.packageName, info.activityInfo.name), -1);
        settle();
        print();
    }

    /** Starts an activity over the top one, which is stopped unless the new one floats over it (a dialog). */
    @SuppressWarnings("unchecked")
    void open(Intent intent, int requestCode) throws ClassNotFoundException {
        // A finishing top is not paused or stopped here, because follow removes it.
        Entry below = stack.isEmpty() || top().isFinishing() ? null : stack.peek();
        if (below != null) {
            // The old top is paused before the new one is built and resumed, in the same order as
            // on a device.
            below.controller.pause();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(new Entry(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
        last = top();
        // windowIsFloating comes from the new activity's theme; when it is missing, false means
        // the activity covers the one below.
        TypedArray window = last.obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating});
        if (below != null && !window.getBoolean(0, false)) {
            below.controller.stop();
            below.stopped = true;
        }
        window.recycle();
    }

    Activity top() {
        return stack.peek().controller.get();
    }

    /** Runs the main looper while background work ends, following the activities started and finished. */
    void settle() throws Exception {
        // Ends after eight rounds of 40 ms in a row with no change; a change sets quiet to 0 and
        // the loop's increment makes it 1, so seven more quiet rounds (280 ms) are needed.
        for (int quiet = 0; quiet < 8; quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (follow()) {
                quiet = 0;
            }
            Thread.sleep(40);
        }
    }

    /** Lets ms of real time pass and advances the clock as much, in steps, so that timers fire meanwhile. */
    void advance(long ms) throws Exception {
        // Works in steps of at most 100 ms: 250 ms runs as 100, 100 and 50, each slept for real
        // and advanced on the looper clock.
        for (long done = 0; done < ms; done += 100) {
            Thread.sleep(Math.min(100, ms - done));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - done)));
            follow();
        }
        settle();
    }

    /** Opens the activities started since the last look and closes the finished ones, handing on results. */
    boolean follow() throws Exception {
        boolean changed = false;
        boolean again = true;
        // Repeats while anything changed, because a newly opened activity may start another or
        // finish at once.
        while (again && last != null) {
            again = false;
            ShadowActivity.IntentForResult started = shadowOf(last).getNextStartedActivityForResult();
            for (; started != null; started = shadowOf(last).getNextStartedActivityForResult()) {
                // A speech request is held until speak instead of being opened.
                if (RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(started.intent.getAction())) {
                    speech = started.intent;
                    speechCaller = top();
                    System.out.println("--- listening: speak <words>");
                    continue;
                }
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                    continue; // answered below
                }
                // Only intents that name a component can be built here.
                if (started.intent.getComponent() == null) {
                    System.out.println("intent not handled here: " + started.intent);
                    continue;
                }
                open(started.intent, started.requestCode);
                changed = again = true;
            }
            // The loop works on a copy because the stack is changed inside it, and it stops after
            // one removal; the outer loop then looks again.
            for (Entry done : new ArrayList<>(stack)) {
                if (!done.controller.get().isFinishing()) {
                    continue;
                }
                boolean wasTop = done == stack.peek();
                List<Entry> entries = new ArrayList<>(stack);
                // The stack runs from the top down, so the entry after the finished one is the
                // activity under it, which started it.
                Entry caller = entries.indexOf(done) + 1 < entries.size() ? entries.get(entries.indexOf(done) + 1) : null;
                stack.remove(done);
                ShadowActivity shadow = shadowOf(done.controller.get());
                // Only the top was resumed, so only it needs a pause; stop is skipped where it
                // already ran.
                if (wasTop) {
                    done.controller.pause();
                }
                if (!done.stopped) {
                    done.controller.stop();
                }
                done.controller.destroy();
                // A result goes back only when the activity was started for one (request code 0 or
                // above).
                if (caller != null && done.requestCode >= 0) {
                    shadowOf(caller.controller.get()).receiveResult(done.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                // The new top comes back to the foreground: restart and start if it was stopped,
                // then resume.
                if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                    if (stack.peek().stopped) {
                        stack.peek().controller.restart().start();
                        stack.peek().stopped = false;
                    }
                    stack.peek().controller.resume();
                }
                changed = again = true;
                break;
            }
        }
        // a permission that the app asks for: the user allows it
        ShadowActivity.PermissionsRequest asked = stack.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            System.out.println("--- permission allowed: " + String.join(", ", asked.requestedPermissions));
            top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[asked.requestedPermissions.length]);
            changed = true;
        }
        if (changed && stack.isEmpty()) {
            System.out.println("the app has closed");
        }
        return changed;
    }

    /** The pop-up window that shows over the screen (a spinner's drop-down), or null. */
    static View popup() {
        // A PopupWindow's root view has a class whose name ends in PopupDecorView; only one that
        // is showing counts.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getClass().getName().endsWith("PopupDecorView") && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    View find(String id) {
        // A showing dialog is searched first, then the top activity, and only shown views match.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = null;
        if (dialog != null && dialog.isShowing()) {
            found = find(dialog.getWindow().getDecorView(), id);
        }
        return found != null || stack.isEmpty() ? found : find(top().getWindow().getDecorView(), id);
    }

    View find(View view, String id) {
        if (view.isShown() && id.equals(name(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String name(View view) {
        try {
            // getResourceEntryName throws for ids that are not in the resources; such views count
            // as unnamed.
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    void print() {
        System.out.println("=== " + (stack.isEmpty() ? "(no activity)" : top().getClass().getSimpleName()
                + "  focused: " + focused()));
        if (!stack.isEmpty()) {
            print(top().getWindow().getDecorView(), "");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        if (popup() != null) {
            System.out.println("--- pop-up window");
            print(popup(), "");
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("--- toast: " + ShadowToast.getTextOfLatestToast());
        }
        // uptimeMillis follows Robolectric's looper clock, which wait moves forward.
        System.out.println("=== at " + SystemClock.uptimeMillis() + " ms");
    }

    String focused() {
        View focus = top().getWindow().getDecorView().findFocus();
        if (focus == null) {
            return "-";
        }
        View text = focus;
        // Descends through last children until it reaches a TextView or a leaf, so a focused row
        // is labelled by its last text.
        while (text instanceof ViewGroup && ((ViewGroup) text).getChildCount() > 0 && !(text instanceof TextView)) {
            text = ((ViewGroup) text).getChildAt(((ViewGroup) text).getChildCount() - 1);
        }
        return focus.getClass().getSimpleName() + " " + name(focus)
                + (text instanceof TextView ? " \"" + ((TextView) text).getText() + "\"" : "");
    }

    void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String name = name(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : "";
        // Views with neither a name nor text are not printed, and their children keep the same
        // indent.
        boolean shown = name != null || !text.isEmpty();
        if (shown) {
            // [selected] is shown only for items of a list view, where the selection is what the
            // user sees.
            System.out.println(indent + (name == null ? "" : name) + (text.isEmpty() ? "" : " \"" + text + "\"")
                    + (view.isFocused() ? " [focused]" : view.isSelected() && view.getParent() instanceof AbsListView ? " [selected]" : "")
                    + (view.isEnabled() ? "" : " [disabled]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }
}
