// Stand-in for Play services' GooglePlayServicesNotAvailableException (minified h7.h_2).
package h7;

public class h_2 extends Exception {
}