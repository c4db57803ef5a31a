// Stand-in for Firebase in-app messaging's shared lambdas.
package trackselection;

public enum SharedLambdas {
    CAMPAIGN_FILTER
}