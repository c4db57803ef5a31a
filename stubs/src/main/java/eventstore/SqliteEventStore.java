// Stand-in for datatransport's SQLiteEventStore with its Function.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import transport.EventContext;

public class SqliteEventStore {
    public static encoding.PayloadEncoding DEFAULT_ENCODING;

    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        // Gives null and leaves the cursor open; datatransport applies the function, then closes
        // it.
        return null;
    }

    public Long findContextId(SQLiteDatabase database, EventContext context) {
        return null;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public interface StoreFunction {
        Object apply(Object obj);
    }
}
