// Stand-in for Firebase in-app messaging's error logging lambdas.
package inappmessaging;

public enum ErrorLambdas {
    LOG_FAILURE
}