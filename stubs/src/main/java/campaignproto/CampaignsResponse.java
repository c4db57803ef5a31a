// Stand-in for Firebase in-app messaging's FetchEligibleCampaignsResponse.
package campaignproto;

public class CampaignsResponse {
}