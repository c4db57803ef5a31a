// Stand-in for Firebase in-app messaging's InAppMessage (minified ub.i_2): a its type, b its campaign.
package ub;

public class i_2 {
    public MessageType a;
    public CampaignMetadata b;
}
