/*
 * Serves two callers through one captured owner and long value. As a database function, it reports
 * events older than value per transport_name and then deletes them. As a success callback, it
 * removes value from the saved category ids of a PinViewModel.
 */
package app.dispatch;

import android.database.sqlite.SQLiteDatabase;

import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.response.ResponseBase;

import u4.k_2;
import u4.m;

public final class CategoryCleanupCallback implements ae.b_2, m.b_2 {
    public final Object owner;
    public final long value;

    public CategoryCleanupCallback(Object owner, long value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object apply(Object obj) {
        m owner = (m) this.owner;
        long value = this.value;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // value is bound as a string parameter for the strict less-than test, so a value of 1000
        // removes rows at 999 ms but keeps rows at 1000 ms.
        String[] args = new String[]{String.valueOf(value)};
        m.D0(
                database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                ),
                new k_2(
                        owner,
                        0
                )
        );
        // The counts passed to m.D0 use the same filter and arguments as this delete. The method
        // returns the number of deleted rows.
        return database.delete(
                "events",
                "timestamp_ms < ?",
                args
        );
    }

    /**
     * After an unlock succeeds, value is removed from the saved ids and saved again, then the
     * remove message and a dismiss event are posted.
     */
    @Override
    public void e(Object obj) {
        PinViewModel owner = (PinViewModel) this.owner;
        long value = this.value;
        ResponseBase responseBase = (ResponseBase) obj;

        CategoryIds categoryIds = owner.repository.prefs.getCategoryIds();
        categoryIds.categoryIds.remove(value);
        owner.repository.prefs.saveCategoryIds(categoryIds);
        owner.messageEvent.setValue(
                owner.languageObservable.q.remove_msg
        );
        owner.dismissEvent.setValue(null);
    }
}
