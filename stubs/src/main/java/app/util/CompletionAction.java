// Stand-in for Firebase in-app messaging's impression-storage completion action (merged, kind-switched).
package app.util;

public final class CompletionAction {
    public CompletionAction(Object first, Object second, int kind) {
    }
}