// Stand-in for Firebase in-app messaging's InAppMessageStreamManager.
package inappmessaging;

import campaignproto.CampaignsResponse;

public class MessageStreamManager {
    public DataCollection dataCollection;
    public CampaignCache campaignCache;
    public TestDeviceTracker testDevice;

    public static CampaignsResponse fallbackResponse() {
        return null;
    }

    public static class DataCollection {
        /**
         * Always false here, whatever the real setting.
         */
        public boolean isEnabled() {
            return false;
        }
    }
}
