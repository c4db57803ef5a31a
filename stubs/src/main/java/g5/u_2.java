// Stand-in for ExoPlayer's SeekPoint (minified g5.u_2): a time and a byte position.
package g5;

public final class u_2 {
    public final long a;
    public final long b;

    public u_2(long timeUs, long position) {
        this.a = timeUs;
        this.b = position;
    }
}
