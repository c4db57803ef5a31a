/*
 * Reads the id and display name of every channel from the Android TV provider. The read is wrapped
 * in a Flowable, so the query runs only when something subscribes. A single process-wide instance
 * is built lazily by get and keeps the application context.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;

import com.obrizo.tv.models.model.LocalTv;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

/**
 * Reads the channels of the device's TV inputs from the TV provider.
 */
public final class LocalTvLoader {
    public static LocalTvLoader instance;
    public final Context context;

    public LocalTvLoader(Context context) {
        this.context = context;
    }

    /**
     * Being synchronized stops two first callers from each building an instance. Keeping the
     * application context rather than the caller's stops the static field from holding on to an
     * activity.
     */
    public static synchronized LocalTvLoader get(Context context) {
        if (instance == null) {
            instance = new LocalTvLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * One list of every channel, or an empty list when the provider has none.
     */
    public xd.d<List<LocalTv>> load() {
        return new xd.d<>(Flowable.fromCallable(() -> {
            List<LocalTv> channels = new ArrayList<>();
            // Only _ID and COLUMN_DISPLAY_NAME are requested, in that order, which is why the loop
            // reads column 0 as the id and column 1 as the name.
            Cursor cursor = context.getContentResolver().query(TvContract.Channels.CONTENT_URI,
                    new String[]{TvContract.Channels._ID, TvContract.Channels.COLUMN_DISPLAY_NAME}, null, null, null);
            // A null cursor yields the empty list rather than an error.
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        LocalTv channel = new LocalTv();
                        channel.id = cursor.getLong(0);
                        channel.name = cursor.getString(1);
                        channels.add(channel);
                    }
                } finally {
                    // The finally block closes the cursor even when reading a row throws.
                    cursor.close();
                }
            }
            return channels;
        }));
    }
}
