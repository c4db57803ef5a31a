// Stands in for ExoPlayer's MediaMetadata: the stream's title.
package y4;

public final class f0_2 implements g_2 {
    public static final f0_2 W = new f0_2(null);
    public static final y4.g_2.a_2 X = null;

    public CharSequence p;

    public f0_2(CharSequence title) {
        this.p = title;
    }

    public static String b(int field) {
        return Integer.toString(field, 36);
    }

    public static final class b_2 {
        public CharSequence a, b, c, d, e, f, g, x, y, z, C, D, E;
        public android.net.Uri h, m;
        public v0 i, j;
        public byte[] k;
        public Integer l, n, o, p, r, s, t, u, v, w, A, B;
        public Boolean q;
        public android.os.Bundle F;

        /**
         * Keeps only a, as the title; ExoPlayer's builder keeps every field set.
         */
        public f0_2 a() {
            return new f0_2(a);
        }
    }
}
