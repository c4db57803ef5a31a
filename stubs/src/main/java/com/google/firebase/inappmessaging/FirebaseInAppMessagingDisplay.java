// Stand-in for Firebase in-app messaging's FirebaseInAppMessagingDisplay.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(ub.i_2 message, fb.q_2 callbacks);
}