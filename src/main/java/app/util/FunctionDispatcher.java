/*
 * One class that does many small jobs: the int type fixed at construction picks the branch in each
 * switch, and the static INSTANCE_n constants are shared instances. apply reads fields or calls
 * methods on its input, passes lists or durations on, or reads Cursor rows. d(Bundle) rebuilds
 * objects from Bundle entries. createExtractors and g return a one-element extractor array. a and
 * e pass events on or log errors. b and u ignore type.
 */
package app.util;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.obrizo.tv.models.response.ResponseLanguages;
import com.obrizo.tv.screens.weather.WeatherViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import y4.b0_2;
import y4.e0_2;
import y4.e1_2;
import y4.f1_2;
import y4.p0_2;
import y4.s0_2;

public final class FunctionDispatcher implements androidx.arch.core.util.Function, n8.e_2, ae.b_2, ae.c_2, u4.m.b_2, y4.g_2.a_2, a7.o_2.a_2, g5.k_2, y5.g_2.a_2, a7.e_2, f6.f_2.a_2 {
    /**
     * Each constant fixes one type code, so callers choose behaviour by choosing the constant;
     * codes 2, 20 and 22 have no constant here and can only be made through the public
     * constructor.
     */
    public static final FunctionDispatcher INSTANCE_0 = new FunctionDispatcher(0);
    public static final FunctionDispatcher INSTANCE_1 = new FunctionDispatcher(1);
    public static final FunctionDispatcher INSTANCE_3 = new FunctionDispatcher(3);
    public static final FunctionDispatcher INSTANCE_4 = new FunctionDispatcher(4);
    public static final FunctionDispatcher INSTANCE_5 = new FunctionDispatcher(5);
    public static final FunctionDispatcher INSTANCE_6 = new FunctionDispatcher(6);
    public static final FunctionDispatcher INSTANCE_7 = new FunctionDispatcher(7);
    public static final FunctionDispatcher INSTANCE_8 = new FunctionDispatcher(8);
    public static final FunctionDispatcher INSTANCE_9 = new FunctionDispatcher(9);
    public static final FunctionDispatcher INSTANCE_10 = new FunctionDispatcher(10);
    public static final FunctionDispatcher INSTANCE_11 = new FunctionDispatcher(11);
    public static final FunctionDispatcher INSTANCE_12 = new FunctionDispatcher(12);
    public static final FunctionDispatcher INSTANCE_13 = new FunctionDispatcher(13);
    public static final FunctionDispatcher INSTANCE_14 = new FunctionDispatcher(14);
    public static final FunctionDispatcher INSTANCE_15 = new FunctionDispatcher(15);
    public static final FunctionDispatcher INSTANCE_16 = new FunctionDispatcher(16);
    public static final FunctionDispatcher INSTANCE_17 = new FunctionDispatcher(17);
    public static final FunctionDispatcher INSTANCE_18 = new FunctionDispatcher(18);
    public static final FunctionDispatcher INSTANCE_19 = new FunctionDispatcher(19);
    public static final FunctionDispatcher INSTANCE_21 = new FunctionDispatcher(21);
    public static final FunctionDispatcher INSTANCE_23 = new FunctionDispatcher(23);
    public static final FunctionDispatcher INSTANCE_24 = new FunctionDispatcher(24);
    public static final FunctionDispatcher INSTANCE_25 = new FunctionDispatcher(25);
    public static final FunctionDispatcher INSTANCE_26 = new FunctionDispatcher(26);
    public static final FunctionDispatcher INSTANCE_27 = new FunctionDispatcher(27);
    public static final FunctionDispatcher INSTANCE_28 = new FunctionDispatcher(28);
    public static final FunctionDispatcher INSTANCE_29 = new FunctionDispatcher(29);

    /**
     * Picks the branch taken in each switch below; it is final, so one instance always takes the
     * same branches.
     */
    public final int type;

    public FunctionDispatcher(int i) {
        this.type = i;
    }

    @Override
    public Object apply(Object t) {
        // Codes with no case here, such as 3 and 7, fall to default and must be given a Cursor.
        switch (this.type) {
            case 0:
                return ((g1.a_2) t).S();
            case 1:
                return ((g1.e_2) t).C();
            case 4:
                // Takes the languages field out of the response before calling xd.j_2.h, so cases
                // 4 and 5 differ only in where the list comes from.
                return xd.j_2.h(((ResponseLanguages) t).languages);
            case 5:
                return xd.j_2.h((List) t);
            case 6:
                return (xd.n_2) t;
            case 8:
                // Cases 8 and 9 make the same e call with different durations: ten minutes here,
                // one hour in case 9.
                return ((xd.d) t).e(10L, TimeUnit.MINUTES);
            case 9:
                return ((xd.d) t).e(1L, TimeUnit.HOURS);
            case 10: {
                // Reads every remaining row and skips column 0; ModelFactory case 14 sends this
                // branch a query whose columns 1 to 3 are backend_name, priority and extras.
                Cursor cursor = (Cursor) t;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    n4.q_2.a_2 builder = n4.q_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(x4.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // The extras column holds Base64 text, and flag 0 is Base64.DEFAULT; a null
                    // column leaves the byte array null and skips the decode call.
                    byte[] decode = string == null ? null : Base64.decode(string, 0);
                    // The builder is cast to its concrete type so that the decoded bytes can be
                    // written straight into field b before a() builds the row.
                    n4.i_2.b_2 contextBuilder = (n4.i_2.b_2) builder;
                    contextBuilder.b = decode;
                    arrayList.add(contextBuilder.a());
                }
                return arrayList;
            }
            default: {
                Cursor cursor = (Cursor) t;
                // Returns column 0 of the next row as a Long, or null when no row is left;
                // ModelFactory case 15 does the same but returns 0 instead of null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
        }
    }

    /**
     * Each call makes new extractor objects in a one-element array; codes 20, 21, 22, 24, 25 and
     * 26 each pick a type, and any other code gets r5.a_2.
     */
    public g5.h_2[] createExtractors() {
        switch (this.type) {
            case 20:
                return new g5.h_2[]{new h5.a_2(0)};
            case 21:
                return new g5.h_2[]{new j5.b_2()};
            case 22:
                return new g5.h_2[]{new l5.d(0)};
            case 24:
                return new g5.h_2[]{new n5.g_2(0)};
            case 25:
                return new g5.h_2[]{new o5.c_2()};
            case 26:
                return new g5.h_2[]{new q5.a_2()};
            default:
                return new g5.h_2[]{new r5.a_2()};
        }
    }

    @Override
    public y4.g_2 d(Bundle bundle) {
        // Each branch reads its keys through a helper method of the target class (b0_2.a,
        // e0_2.c_2.a, e1_2.b_2.h, f1_2.a_2.a), not through string literals.
        switch (this.type) {
            case 12:
                return new y4.n_2(bundle);
            case 15:
                // q7.a_2.o is given whether the int at key 0 equals 0, where a missing key reads
                // as -1. b0_2 gets the key-2 boolean only when the key-1 boolean is true.
                q7.a_2.o(bundle.getInt(b0_2.a(0), -1) == 0);
                return bundle.getBoolean(b0_2.a(1), false) ? new b0_2(bundle.getBoolean(b0_2.a(2), false))
                        : new b0_2();
            case 16: {
                e0_2.c_2.a_2 builder = new e0_2.c_2.a_2();
                // start defaults to 0 and end to Long.MIN_VALUE. The end condition holds for that
                // default or for any non-negative value, so an end of -5 makes it false.
                long start = bundle.getLong(e0_2.c_2.a(0), 0L);
                q7.a_2.o(start >= 0L);
                builder.a = start;
                long end = bundle.getLong(e0_2.c_2.a(1), Long.MIN_VALUE);
                q7.a_2.o(end == Long.MIN_VALUE || end >= 0L);
                builder.b = end;
                builder.c = bundle.getBoolean(e0_2.c_2.a(2), false);
                builder.d = bundle.getBoolean(e0_2.c_2.a(3), false);
                builder.e = bundle.getBoolean(e0_2.c_2.a(4), false);
                return builder.a();
            }
            case 17:
                return new p0_2(bundle);
            case 18: {
                int index = bundle.getInt(e1_2.b_2.h(0), 0);
                // The default duration is Long.MIN_VALUE + 1, which is not the same as the
                // Long.MIN_VALUE default used in case 16.
                long duration = bundle.getLong(e1_2.b_2.h(1), -9223372036854775807L);
                long position = bundle.getLong(e1_2.b_2.h(2), 0L);
                boolean flag = bundle.getBoolean(e1_2.b_2.h(3));
                Bundle bundle1 = bundle.getBundle(e1_2.b_2.h(4));
                // When the nested bundle is missing, the shared e6.a_2.v is used and the
                // BundleFactory held in e6.a_2.x is not called.
                e6.a_2 state = bundle1 != null ? (e6.a_2) ((BundleFactory) e6.a_2.x).d(bundle1) : e6.a_2.v;
                e1_2.b_2 result = new e1_2.b_2();
                // The first two arguments are null, and state comes before flag here, even though
                // flag (key 3) was read before state (key 4).
                result.i(null, null, index, duration, position, state, flag);
                return result;
            }
            default: {
                // The group comes from the nested bundle at key 0 through d6.e0_2.t;
                // requireNonNull throws here if that gives null, before group.p is read.
                d6.e0_2 group = a7.a_2.c(d6.e0_2.t, bundle.getBundle(f1_2.a_2.a(0)));
                Objects.requireNonNull(group);
                // A zero-filled array of length group.p is passed next to the stored array, which
                // may be null; selected defaults to -1 when absent.
                int[] values = q9.e_2.a(bundle.getIntArray(f1_2.a_2.a(1)), new int[group.p]);
                int selected = bundle.getInt(f1_2.a_2.a(2), -1);
                boolean[] flags = q9.e_2.a(bundle.getBooleanArray(f1_2.a_2.a(3)), new boolean[group.p]);
                return new f1_2.a_2(group, values, selected, flags);
            }
        }
    }

    @Override
    public void a(Object obj) {
        // Code 13 calls O on the listener, and every other code calls N.
        switch (this.type) {
            case 13:
                ((s0_2.d) obj).O();
                return;
            default:
                ((s0_2.d) obj).N();
                return;
        }
    }

    // Accepts only the "COMM" and "MLLT" frame ids.
    @Override
    public boolean b(int version, int id0, int id1, int id2, int id3) {
        // In version 2 the fourth id is not checked, so (2, 67, 79, 77, 0) returns true. With
        // version 3 the same ids fail the first test and then fail the second because id0 is not
        // 77.
        if (id0 != 67 || id1 != 79 || id2 != 77 || (id3 != 77 && version != 2)) {
            return id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
        }
        return true;
    }

    @Override
    public void e(Object obj) {
        // Codes 3 and 7 treat the argument as a Throwable. Code 3 logs a fixed text and prints the
        // stack trace; code 7 logs only the message, and String.valueOf turns a null message into
        // the text "null".
        switch (this.type) {
            case 3: {
                Throwable th = (Throwable) obj;
                Log.d("**com.example**", "languageSaved error");
                th.printStackTrace();
                return;
            }
            case 7: {
                Throwable th = (Throwable) obj;
                String message = th.getMessage();
                Log.d("**com.example**", String.valueOf(message));
                return;
            }
            default:
                ((d6.y_2.c_2) obj).b.a();
                return;
        }
    }

    @Override
    public g5.h_2[] g(Uri uri, Map map) {
        // Each branch calls createExtractors, which switches on type again, so uri and map are
        // ignored and the result depends on type alone.
        switch (this.type) {
            case 20:
                return createExtractors();
            case 21:
                return createExtractors();
            case 22:
                return createExtractors();
            case 24:
                return createExtractors();
            case 25:
                return createExtractors();
            case 26:
                return createExtractors();
            default:
                return createExtractors();
        }
    }

    @Override
    public void u(Exception exc) {
        // Ignores type: every instance prints the stack trace and returns.
        exc.printStackTrace();
    }
}
