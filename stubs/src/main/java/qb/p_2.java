// Stand-in for Firebase in-app messaging's display request (minified qb.p_2): f its callbacks, h its message.
package qb;

public class p_2 {
    public e0_2 f;
    public ub.i_2 h;
}
