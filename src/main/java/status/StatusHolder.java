/*
 * Holds one nullable Boolean, which each setStatus call overwrites.
 */
package status;

/**
 * Keeps the last status a Boolean observer delivered (CampaignDispatcher kind 1).
 */
public class StatusHolder {
    public Boolean status;

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
