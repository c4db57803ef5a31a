// Stand-in for Firebase in-app messaging's RateLimitProto.RateLimit.
package inappmessaging;

import protolite.ProtoMessage;

public class RateLimitRecord {
    public static ProtoMessage.Builder newBuilder(RateLimitRecord record) {
        return null;
    }

    public static Object mutableLimits(RateLimitRecord record) {
        return null;
    }

    /**
     * Returns null here, never defaultValue.
     */
    public RateCounter getOrDefault(String key, RateCounter defaultValue) {
        return null;
    }
}
