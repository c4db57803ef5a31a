// Stand-in for Firebase in-app messaging's ImageOnlyMessage (minified ub.h_2).
package ub;

public class h_2 extends i_2 {
    public Object e;
}
