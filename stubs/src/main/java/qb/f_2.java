// Stand-in for Firebase in-app messaging's CampaignCacheClient (minified qb.f_2).
package qb;

public class f_2 {
    public ProtoStorageClient a;
}
