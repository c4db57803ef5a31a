// Stand-in for Firebase in-app messaging's CampaignCacheClient.
package inappmessaging;

public class CampaignCache {
}