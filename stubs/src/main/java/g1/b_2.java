// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper (minified g1.b_2).
package g1;

public interface b_2 {
    void close();

    String getDatabaseName();

    a_2 s0();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
