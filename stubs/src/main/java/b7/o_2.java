// Stand-in for ExoPlayer's VideoRendererEventListener (minified b7.o_2) with its EventDispatcher a_2.
package b7;

public interface o_2 {
    void g(p_2 videoSize);

    void d(String decoderName);

    final class a_2 {
        public o_2 b;
    }
}
