// Stand-in for Firebase in-app messaging's DisplayCallbacksImpl.
package inappmessaging;

import messagemodel.DisplayedMessage;

public class DisplayCallbacks {
    public MetricsLogger metricsLogger;
    public DisplayedMessage message;
}