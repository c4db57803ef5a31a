// Stand-in for datatransport's SQLite event store (minified u4.m) with its Function b_2.
package u4;

import android.database.Cursor;

public final class m {
    public static final k4.b_2 u = null;

    public android.database.sqlite.SQLiteDatabase l() {
        return null;
    }

    public static Object D0(Cursor cursor, b_2 function) {
        return null;
    }

    public interface b_2 {
        Object apply(Object value);
    }
}
