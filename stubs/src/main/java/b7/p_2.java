// Stand-in for ExoPlayer's VideoSize (minified b7.p_2).
package b7;

public final class p_2 {
}
