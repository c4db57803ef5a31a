// Stand-in for Firebase in-app messaging's CampaignCacheClient cached response holder.
package inappmessaging;

import campaignproto.CampaignsResponse;

public class ResponseCache {
    public CampaignsResponse cachedResponse;
}