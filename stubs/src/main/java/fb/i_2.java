// Stand-in for Firebase in-app messaging's render error reason (minified fb.i_2).
package fb;

public final class i_2 {
}
