// Stand-in for Firebase in-app messaging's DeveloperListenerManager.
package inappmessaging;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class ListenerManager {
    /**
     * Null in this stub until assigned; the library creates this executor statically.
     */
    public static ThreadPoolExecutor EXECUTOR;
    public Map<Object, ListenerExecutor> listeners;

    public static class ListenerExecutor {
    }
}
