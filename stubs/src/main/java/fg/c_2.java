// Stand-in for Retrofit's CallAdapter under its minified name.
package fg;

public interface c_2 {
    abstract class a_2 extends retrofit2.CallAdapter.Factory {
    }
}
