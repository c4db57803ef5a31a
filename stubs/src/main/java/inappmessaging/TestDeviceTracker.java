// Stand-in for Firebase in-app messaging's TestDeviceHelper.
package inappmessaging;

public class TestDeviceTracker {
}