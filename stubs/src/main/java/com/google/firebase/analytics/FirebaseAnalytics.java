// Plain stand-in for Firebase Analytics: events are dropped.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {
    public final Measurement a = new Measurement();

    public static FirebaseAnalytics getInstance(Context context) {
        // A new instance each call, unlike Firebase's shared singleton.
        return new FirebaseAnalytics();
    }

    public static class Measurement {
        public void b(String origin, String name, Bundle params, boolean a, boolean b, Long timestamp) {
        }
    }
}
