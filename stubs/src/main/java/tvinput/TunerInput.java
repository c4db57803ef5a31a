// Stand-in for the device's Android TV input service and TV provider, which this machine lacks: one tuner input
// whose setup screen (TunerSetupActivity) scans the channels of stubs/data/tv_channels.json into the provider.
package tvinput;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.tv.ITvInputManager;
import android.media.tv.TvInputInfo;
import android.net.Uri;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TunerInput {
    /** The channels the TV provider holds, in channel order. */
    public static final List<String> channels = Collections.synchronizedList(new ArrayList<>());

    /** The input service as the system lists it: the one tuner input, with its setup screen. */
    public static ITvInputManager service() throws ReflectiveOperationException {
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = new ServiceInfo();
        resolve.serviceInfo.packageName = "tvinput";
        resolve.serviceInfo.name = "tvinput.TunerInput";
        Constructor<?> constructor = Arrays.stream(TvInputInfo.class.getDeclaredConstructors())
                .filter(c -> c.getParameterCount() == 18).findFirst().get();
        constructor.setAccessible(true);
        TvInputInfo input = (TvInputInfo) constructor.newInstance(resolve, "tvinput/.TunerInput", 0, false, "Tuner", 0,
                null, null, null, TunerSetupActivity.class.getName(), false, false, 1, null, false, 0, null, null);
        return new ITvInputManager.Default() {
            @Override
            public List<TvInputInfo> getTvInputList(int userId) {
                return Arrays.asList(input);
            }
        };
    }

    /** The TV provider's channels table: an id (its position from 1) and a display name. */
    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri, selection, arguments and order are ignored, unlike Android's TV provider,
            // which filters and sorts; the projection must name exactly two columns or
            // MatrixCursor.addRow throws IllegalArgumentException, and three channels give rows
            // (1, first), (2, second), (3, third).
            MatrixCursor cursor = new MatrixCursor(projection);
            synchronized (channels) {
                for (int i = 0; i < channels.size(); i++) {
                    cursor.addRow(new Object[]{i + 1L, channels.get(i)});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
