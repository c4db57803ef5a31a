// Stand-in for ExoPlayer's SeekMap (minified g5.t_2), with its SeekPoints as a_2.
package g5;

public interface t_2 {
    boolean f();

    long j();

    a_2 i(long timeUs);

    final class b_2 implements t_2 {
        public final long durationUs;
        public final long startPosition;

        public b_2(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            this.startPosition = startPosition;
        }

        @Override
        public boolean f() {
            return false;
        }

        @Override
        public long j() {
            return durationUs;
        }

        @Override
        public a_2 i(long timeUs) {
            u_2 start = new u_2(0, startPosition);
            return new a_2(start, start);
        }
    }

    final class a_2 {
        public final u_2 a;
        public final u_2 b;

        public a_2(u_2 first, u_2 second) {
            this.a = first;
            this.b = second;
        }
    }
}
