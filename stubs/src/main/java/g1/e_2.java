// Stand-in for AndroidX SQLite's SupportSQLiteStatement (minified g1.e_2).
package g1;

public interface e_2 {
    default Object C() {
        return null;
    }
}
