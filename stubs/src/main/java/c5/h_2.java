// Stand-in for an ExoPlayer DRM internal (minified c5.h_2) with its event a_2.
package c5;

public class h_2 {
    public void Q(Object first, Object second) {
    }

    public static final class a_2 {
        public Object a;
        public Object b;

        public void a() {
        }
    }
}
