// Stand-in for Glide's GlideException under its minified name (a listener parameter only).
package y2;

public class r_2 extends Exception {
}
