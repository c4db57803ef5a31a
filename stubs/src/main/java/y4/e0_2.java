// Stands in for ExoPlayer's MediaItem: the URI to play.
package y4;

import android.net.Uri;

public final class e0_2 implements g_2 {
    public Uri uri;

    public e0_2(Uri uri) {
        this.uri = uri;
    }

    public e0_2(String mediaId, d clippingConfiguration, Object localConfiguration, f_2 liveConfiguration,
            f0_2 mediaMetadata) {
        // Every argument is ignored and uri stays null, unlike ExoPlayer's MediaItem, which keeps
        // the id, configurations and metadata.
        this((Uri) null);
    }

    public static String a(int field) {
        return Integer.toString(field, 36);
    }

    public static final class f_2 implements g_2 {
        public static final f_2 u = new f_2();
        public static final y4.g_2.a_2 v = null;
    }

    public static class c_2 implements g_2 {
        public static final y4.g_2.a_2 u = null;

        public static String a(int field) {
            return Integer.toString(field, 36);
        }

        public static final class a_2 {
            public long a;
            public long b;
            public boolean c;
            public boolean d;
            public boolean e;

            public d a() {
                return new d();
            }
        }
    }

    public static final class d extends c_2 {
        public static final d v = new d();
    }
}
