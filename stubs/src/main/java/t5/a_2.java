// Stand-in for ExoPlayer's Metadata (minified t5.a_2).
package t5;

public final class a_2 {
}
