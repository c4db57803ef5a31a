// Plain stand-in for Firebase Cloud Messaging's topic-subscribe continuation (minified b4.a_2).
package b4;

public final class a_2 {
    public final String topic;
    public final int kind;

    public a_2(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }
}
