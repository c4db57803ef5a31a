/*
 * Casts each error to Throwable for handleError with true, then posts the same object on state;
 * every kind is handled the same way.
 */
package app.verification;

/**
 * Error consumer of the verification PIN request: the error goes to handleError and the state event
 * lets the screen clear the digits for a new try.
 */
public final class VerificationErrorHandler implements ae.b_2 {
    public final VerificationPinViewModel viewModel;
    public final int kind;

    public VerificationErrorHandler(VerificationPinViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void e(Object error) {
        viewModel.handleError((Throwable) error, true);
        viewModel.state.setValue(error);
    }
}
