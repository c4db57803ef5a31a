/*
 * Wraps another g5.i_2 input and shifts its reported positions back by a fixed offset, so code
 * reading through it sees the stream as if it began at that offset. Only q, a and u subtract
 * offset; every other call goes straight to the wrapped input with its arguments unchanged.
 */
package stream.offset;

import g5.i_2;

import java.io.IOException;

public final class OffsetExtractorInput implements i_2 {
    public final i_2 input;
    public final long offset;

    public OffsetExtractorInput(i_2 input, long offset) {
        this.input = input;
        // The condition requires the wrapped input's u() to be at least offset when constructed,
        // so the shifted u() starts non-negative.
        q7.a_2.o(input.u() >= offset);
        this.offset = offset;
    }

    @Override
    public void j() {
        input.j();
    }

    @Override
    public int d(int position) throws IOException {
        return input.d(position);
    }

    @Override
    public int h(byte[] target, int offset, int length) throws IOException {
        return input.h(target, offset, length);
    }

    @Override
    public int b(byte[] target, int offset, int length) throws IOException {
        return input.b(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        input.readFully(target, offset, length);
    }

    @Override
    public boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return input.e(target, offset, length, allowEndOfInput);
    }

    @Override
    public void s(byte[] buffer, int offset, int length) throws IOException {
        input.s(buffer, offset, length);
    }

    @Override
    public boolean p(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return input.p(target, offset, length, allowEndOfInput);
    }

    @Override
    public void k(int length) throws IOException {
        input.k(length);
    }

    @Override
    public boolean n(int length, boolean allowEndOfInput) throws IOException {
        return input.n(length, allowEndOfInput);
    }

    @Override
    public void t(int length) throws IOException {
        input.t(length);
    }

    @Override
    public long q() {
        // Example: a wrapped q() of 1,500 with offset 1,000 reports 500.
        return input.q() - offset;
    }

    @Override
    public long a() {
        return input.a() - offset;
    }

    @Override
    public long u() {
        // Same shift as q and a; e.g. a wrapped value of 1,000 with offset 1,000 reports 0.
        return input.u() - offset;
    }
}
