/*
 * Classifies remote-control key codes as one of the four D-pad directions, any direction, or a
 * select key.
 */
package util;

import android.view.KeyEvent;

/**
 * Key code checks for the remote control.
 */
public class KeyUtils {

    public static boolean isUpKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP;
    }

    public static boolean isDownKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
    }

    public static boolean isLeftKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_LEFT;
    }

    public static boolean isRightKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    public static boolean isDirectionKey(int keyCode) {
        return isUpKey(keyCode) || isDownKey(keyCode) || isLeftKey(keyCode) || isRightKey(keyCode);
    }

    public static boolean isSelectKey(int keyCode) {
        // Five codes count as select: D-pad centre, Enter, numeric keypad Enter, the select button
        // and gamepad A. This lets remotes, keyboards and gamepads all confirm a choice in the
        // same way.
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_BUTTON_SELECT
                || keyCode == KeyEvent.KEYCODE_BUTTON_A;
    }
}
