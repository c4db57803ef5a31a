// Stand-in for Firebase in-app messaging's shaded RxJava Scheduler (minified zc.o_2).
package zc;

public class o_2 {
}
