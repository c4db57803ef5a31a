// Stand-in for Firebase in-app messaging's InAppMessage with its campaign metadata.
package messagemodel;

public class DisplayedMessage {
    public Metadata metadata;

    public static class Metadata {
        public boolean isTest;
    }
}