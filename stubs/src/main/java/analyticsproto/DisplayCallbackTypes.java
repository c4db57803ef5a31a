// Stand-in for Firebase in-app messaging's display callback types.
package analyticsproto;

public class DisplayCallbackTypes {
    public static class Outcome {
    }
}