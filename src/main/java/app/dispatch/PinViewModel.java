/*
 * Holds the PIN dialog's state: each digit sits in its own observable field that starts empty, and
 * getPin joins them into the entered code.
 */
package app.dispatch;

import android.app.Application;

import androidx.databinding.ObservableField;

import base.BaseViewModel;

import util.LiveEvent;

/**
 * View model of the PIN dialog: the four digits bound to its fields, the old PIN while the PIN is
 * changed, and the message and dismiss events the dialog observes.
 */
public class PinViewModel extends BaseViewModel {
    public ObservableField<String> firstDigit = new ObservableField<>("");
    public ObservableField<String> secondDigit = new ObservableField<>("");
    public ObservableField<String> thirdDigit = new ObservableField<>("");
    public ObservableField<String> fourthDigit = new ObservableField<>("");
    public String oldPin = "";
    public LiveEvent<Object> dismissEvent = new LiveEvent<>();

    public PinViewModel(Application application) {
        super(application);
    }

    /**
     * Concatenates the four fields' q members in order from first to fourth, so the code reads
     * left to right as typed.
     */
    public String getPin() {
        return firstDigit.q + secondDigit.q + thirdDigit.q + fourthDigit.q;
    }
}
