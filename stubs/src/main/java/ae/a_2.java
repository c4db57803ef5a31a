// Stand-in for RxJava 2's Action under its minified name.
package ae;

public interface a_2 extends io.reactivex.functions.Action {
}
