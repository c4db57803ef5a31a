/*
 * Feeds a request's outcome into a view model, kind choosing how target and value are read. Kind
 * 13 clears the processing flag before the value is posted to events. Every other kind needs a
 * BaseViewModel target and a Throwable value, which is reported with true.
 */
package app.util;

import app.verification.VerificationPinViewModel;

import base.BaseViewModel;

/**
 * Result consumer of a view model's request; kind 13 is the verification PIN accepted, any other
 * kind an error that goes to the view model's handleError.
 */
public final class ViewModelCallback implements ae.b_2 {
    public final Object target;
    public final int kind;

    public ViewModelCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void e(Object value) {
        switch (kind) {
            case 13:
                VerificationPinViewModel viewModel = (VerificationPinViewModel) target;
                viewModel.processing.f(false);
                viewModel.events.setValue(value);
                break;
            default:
                ((BaseViewModel) target).handleError((Throwable) value, true);
                break;
        }
    }
}
