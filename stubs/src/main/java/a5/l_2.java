// Stand-in for ExoPlayer's AudioRendererEventListener (minified a5.l_2) with its EventDispatcher a_2.
package a5;

public class l_2 {
    public void l(Exception exception) {
    }

    public static final class a_2 {
        public l_2 b;
    }
}
