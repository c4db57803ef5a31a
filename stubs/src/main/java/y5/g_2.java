// Stand-in for ExoPlayer's Id3Decoder (minified y5.g_2) with its FramePredicate a_2.
package y5;

public final class g_2 {
    public interface a_2 {
        boolean b(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
