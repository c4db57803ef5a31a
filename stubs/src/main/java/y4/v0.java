// Stand-in for ExoPlayer's Rating (minified y4.v0).
package y4;

public abstract class v0 implements g_2 {
    public static final g_2.a_2 p = null;
}
