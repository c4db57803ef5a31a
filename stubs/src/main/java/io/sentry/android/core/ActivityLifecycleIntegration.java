// Stand-in for Sentry Android's ActivityLifecycleIntegration (its lambda bodies d and l).
package io.sentry.android.core;

import android.app.Activity;

import io.sentry.ITransaction;
import io.sentry.Scope;

public final class ActivityLifecycleIntegration {
    public static void d(ActivityLifecycleIntegration integration, Activity activity, ITransaction transaction) {
    }

    public static void l(ActivityLifecycleIntegration integration, ITransaction transaction, Scope scope) {
    }
}
