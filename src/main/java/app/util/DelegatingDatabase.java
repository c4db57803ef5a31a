/*
 * Wraps another g1.b_2 held in delegate: getDatabaseName and setWriteAheadLoggingEnabled forward
 * to it and d() returns it, while close and s0 first require state to be non-null and then throw.
 * Statement pairs an SQL string with an argument list, and Session has no members.
 */
package app.util;

import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingDatabase implements g1.b_2, DelegatingHelper {
    public g1.b_2 delegate;
    public DelegatingDatabase.Session state;

    @Override
    public void close() {
        Objects.requireNonNull(state);
        // Always ends in a NullPointerException.
        throw null;
    }

    @Override
    public g1.b_2 d() {
        return this.delegate;
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public g1.a_2 s0() {
        Objects.requireNonNull(state);
        // Always ends in a NullPointerException.
        throw null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enable) {
        this.delegate.setWriteAheadLoggingEnabled(enable);
    }

    public static class Statement implements g1.e_2 {
        public String sql;
        public ArrayList<Object> args;
    }

    public static final class Session implements g1.a_2 {
    }
}
