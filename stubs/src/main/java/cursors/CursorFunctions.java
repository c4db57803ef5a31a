// Stand-in for datatransport's cursor functions.
package cursors;

import eventstore.SqliteEventStore;

public final class CursorFunctions {
    public static SqliteEventStore.StoreFunction HAS_ROWS;
}