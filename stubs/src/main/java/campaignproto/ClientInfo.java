// Stand-in for Firebase in-app messaging's installation/client info proto.
package campaignproto;

public class ClientInfo {
}