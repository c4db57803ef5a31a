/*
 * Forwards a request's error to the BaseViewModel held as target, always passing true as
 * handleError's second argument. The object must be a Throwable or the cast throws.
 */
package app.common;

import base.BaseViewModel;

/**
 * Error consumer of a view model's request: the error goes to the view model's handleError.
 */
public final class ErrorConsumer implements ae.b_2 {
    public final Object target;
    public final int kind;

    public ErrorConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void e(Object error) {
        ((BaseViewModel) target).handleError((Throwable) error, true);
    }
}
