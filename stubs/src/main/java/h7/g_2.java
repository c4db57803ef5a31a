// Stand-in for Play services' GooglePlayServicesRepairableException (minified h7.g_2).
package h7;

public class g_2 extends Exception {
}