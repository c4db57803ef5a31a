// Stand-in for Firebase in-app messaging's display integration client.
package inappmessaging;

import campaignproto.ClientInfo;

public class UiIntegration {
    public static ClientInfo EMPTY_INFO;

    public void update(ClientInfo info) {
    }
}
