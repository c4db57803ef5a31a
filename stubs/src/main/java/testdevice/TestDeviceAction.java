// Stand-in for Firebase in-app messaging's test device consumer.
package testdevice;

public class TestDeviceAction {
    public TestDeviceAction(Object owner, int kind) {
    }
}