/*
 * Holds three loosely typed values and implements four single-method interfaces, and each method
 * casts the values to its own types. apply upserts a dropped-event counter in SQLite, d passes a
 * sum to scheduler.c.M, a forwards the values to u0 on its argument, and e applies an
 * add-to-category response to a ChannelsViewModel. Which meaning source, detail and count carry
 * depends on the interface the instance was built for.
 */
package app.main.handlers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseAddChannelToCategory;

import java.util.List;

public final class EventDropTask implements ae.b_2, v4.b_2.a_2, u4.m.b_2, a7.o_2.a_2 {

    /**
     * Cast to z4.b_2.a_2, a log source String, a t4.g_2 scheduler or a ChannelsViewModel,
     * depending on the method called.
     */
    public final Object source;

    public final Object detail;

    /**
     * Used as an event count, an amount added to scheduler.g.a(), or a category id.
     */
    public final long count;

    public EventDropTask(Object source, Object detail, long count) {
        this.source = source;
        this.detail = detail;
        this.count = count;
    }

    @Override
    public void a(Object obj) {
        ((z4.b_2) obj).u0((z4.b_2.a_2) this.source, this.detail, this.count);
    }

    @Override
    public Object apply(Object obj) {
        String logSource = (String) this.source;
        r4.c_2.a_2 reason = (r4.c_2.a_2) this.detail;
        long count = this.count;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // Checks whether a row already exists for this (log_source, reason) pair, with the reason
        // stored as its integer p.
        if (!((Boolean) u4.m.D0(
                database.rawQuery(
                        "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                        new String[]{logSource, Integer.toString(reason.p)}),
                c1.c_2.B))
                .booleanValue()) {
            // No row yet, so one is inserted with count as its starting total.
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", Integer.valueOf(reason.p));
            contentValues.put("events_dropped_count", Long.valueOf(count));
            database.insert("log_event_dropped", null, contentValues);
        } else {
            // An existing row has count added to it in place; for example, a stored 3 with count 2
            // becomes 5.
            database.execSQL(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + "
                            + count + " WHERE log_source = ? AND reason = ?",
                    new String[]{logSource, Integer.toString(reason.p)});
        }
        return null;
    }

    @Override
    public Object d() {
        t4.g_2 scheduler = (t4.g_2) this.source;
        n4.q_2 transportContext = (n4.q_2) this.detail;
        long count = this.count;
        // The value passed is scheduler.g.a() plus count; with a() returning 1000 and count 500, M
        // receives 1500.
        scheduler.c.M(transportContext, scheduler.g.a() + count);
        return null;
    }

    @Override
    public void e(Object obj) {
        ChannelsViewModel channelsViewModel = (ChannelsViewModel) this.source;
        TvChannelCategory channelCategory = (TvChannelCategory) this.detail;
        long categoryId = this.count;
        ResponseAddChannelToCategory responseAddChannelToCategory =
            (ResponseAddChannelToCategory) obj;
        // The category is marked as checked and added before the cached list is touched, so the
        // flags change even when no list is cached.
        channelCategory.checkBoxChecked.f(true);
        channelCategory.is_added = true;
        List<TvChannel> list = channelsViewModel.channelsByCategory.get(categoryId);
        // The returned channel is appended only to a cached list that is present and non-empty;
        // absent or empty lists stay as they are.
        if (list != null && !list.isEmpty()) {
            list.add(responseAddChannelToCategory.item);
            channelsViewModel.channelsByCategory.put(categoryId, list);
        }
    }
}
