// Stand-in for Firebase in-app messaging's TestDeviceHelper (minified qb.s0_2): b test device, c fresh install.
package qb;

public class s0_2 {
    public boolean b;
    public boolean c;
}
