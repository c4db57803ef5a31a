// Stand-in for Firebase in-app messaging's Counter proto.
package inappmessaging;

import protolite.ProtoMessage;

public class RateCounter {
    public static ProtoMessage.Builder newBuilder(RateCounter counter) {
        return null;
    }

    public static void clearValue(RateCounter counter) {
    }

    public static void setValue(RateCounter counter, long value) {
    }

    /**
     * Always 0 here, unlike the proto getter.
     */
    public long getValue() {
        return 0L;
    }
}
