// Stand-in for Firebase in-app messaging's InAppMessageStreamManager (minified qb.b0_2).
package qb;

public class b0_2 {
    public f_2 c;
    public c_2 e;
    public SchedulerHolder f;
    public MaybeSupplier g;
    public s0_2 k;
    public ea.a_2 m;
}
