// Stand-in for Firebase in-app messaging's ModalMessage (minified ub.j_2).
package ub;

public class j_2 extends i_2 {
    public Object g;
}
