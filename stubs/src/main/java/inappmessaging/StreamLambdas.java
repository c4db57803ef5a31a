// Stand-in for Firebase in-app messaging's stream logging lambdas.
package inappmessaging;

public enum StreamLambdas {
    LOG_RESPONSE
}