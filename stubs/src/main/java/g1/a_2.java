// Stand-in for AndroidX SQLite's SupportSQLiteDatabase (minified g1.a_2).
package g1;

public interface a_2 {
    default Object s() {
        return null;
    }

    default Object Z() {
        return null;
    }

    default Object S() {
        return null;
    }
}
