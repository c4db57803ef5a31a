// Stand-in for Firebase in-app messaging's CardMessage (minified ub.f_2): g and h its two actions.
package ub;

public class f_2 extends i_2 {
    public Object g;
    public Object h;
}
