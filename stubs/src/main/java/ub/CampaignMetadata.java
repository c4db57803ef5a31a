// Stand-in for Firebase in-app messaging's CampaignMetadata: c is the test-message flag.
package ub;

public class CampaignMetadata {
    public boolean c;
}
