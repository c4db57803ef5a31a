/*
 * Holds the state the PIN screen binds to: the user name, one observable field per digit, and two
 * LiveEvent streams. ViewModelCallback kind 13 fills events with the accepted result, and
 * VerificationErrorHandler fills state with the error.
 */
package app.verification;

import android.app.Application;

import androidx.databinding.ObservableField;

import base.BaseViewModel;

import util.LiveEvent;

/**
 * The verification PIN: four digits, checked by the server. events tells of a right PIN, state of
 * a wrong one.
 */
public class VerificationPinViewModel extends BaseViewModel {
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public String userName;
    /**
     * Each digit field starts with a null value.
     */
    public ObservableField<String> digit1 = new ObservableField<>();
    public ObservableField<String> digit2 = new ObservableField<>();
    public ObservableField<String> digit3 = new ObservableField<>();
    public ObservableField<String> digit4 = new ObservableField<>();
    public LiveEvent<Object> events = new LiveEvent<>();
    public LiveEvent<Object> state = new LiveEvent<>();

    public VerificationPinViewModel(Application application) {
        super(application);
    }
}
