// Stand-in for ExoPlayer's ExtractorInput (minified g5.i_2).
package g5;

import java.io.IOException;

public interface i_2 {
    void j();

    int d(int length) throws IOException;

    int h(byte[] target, int offset, int length) throws IOException;

    int b(byte[] target, int offset, int length) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void s(byte[] target, int offset, int length) throws IOException;

    boolean p(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void k(int length) throws IOException;

    boolean n(int length, boolean allowEndOfInput) throws IOException;

    void t(int length) throws IOException;

    long q();

    long a();

    long u();
}
