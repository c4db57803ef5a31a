// Stand-in for Firebase in-app messaging's BannerMessage (minified ub.c_2).
package ub;

public class c_2 extends i_2 {
    public Object g;
}
