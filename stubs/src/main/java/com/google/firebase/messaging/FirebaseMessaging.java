// Plain stand-in for Firebase Cloud Messaging's FirebaseMessaging: there is no push service here, so
// the topic subscription task completes at once, not successful.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    /** The topics subscriber task, failed. */
    public final n8.i_2<Object> h = new n8.i_2<>(true);

    public static FirebaseMessaging getInstance(y9.c_2 app) {
        // New instance per call; Firebase returns one per app.
        return new FirebaseMessaging();
    }
}
