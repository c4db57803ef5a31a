// Stand-in for Firebase in-app messaging's FirebaseInAppMessagingDisplayCallbacks (minified fb.q_2) with its dismiss type a_2.
package fb;

public interface q_2 {
    class a_2 {
    }
}