/*
 * Wraps a j_2 delegate and forwards every call. It replaces any t_2 passed to k with one that adds
 * offset to the b field of both points returned by i, leaving a, f and j unchanged.
 */
package stream.offset;

import g5.j_2;
import g5.t_2;
import g5.u_2;
import g5.v;

public final class OffsetSeekMap implements j_2 {
    public final long offset;
    public final j_2 delegate;

    public OffsetSeekMap(long offset, j_2 delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public void c() {
        delegate.c();
    }

    @Override
    public void k(t_2 seekMap) {
        delegate.k(new t_2() {
            @Override
            public boolean f() {
                return seekMap.f();
            }

            @Override
            public a_2 i(long timeUs) {
                a_2 result = seekMap.i(timeUs);
                // E.g. offset 1,000 and a point with b 200 gives b 1,200; a is copied as is.
                return new a_2(
                        new u_2(result.a.a, result.a.b + offset),
                        new u_2(result.b.a, result.b.b + offset));
            }

            @Override
            public long j() {
                return seekMap.j();
            }
        });
    }

    @Override
    public v p(int id, int type) {
        return delegate.p(id, type);
    }
}
