// Stand-in for gRPC's MethodDescriptor (minified qc.q0_2) with its MethodType c_2.
package qc;

public class q0_2<ReqT, RespT> {
    public q0_2(c_2 type, String fullMethodName, Object requestMarshaller, Object responseMarshaller,
            Object schemaDescriptor, boolean idempotent, boolean safe, boolean sampledToLocalTracing,
            Object unused) {
    }

    public static String a(String serviceName, String methodName) {
        return null;
    }

    public enum c_2 {
        UNARY
    }
}