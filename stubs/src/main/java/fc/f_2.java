// Stand-in for Firebase in-app messaging's InAppMessagingSdkServingGrpc (minified fc.f_2): a its method descriptor.
package fc;

public class f_2 {
    public static volatile qc.q0_2<d, e_2> a;
}