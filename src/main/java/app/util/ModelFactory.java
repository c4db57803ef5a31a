/*
 * Works like FunctionDispatcher: the int type fixed at construction picks the branch in each
 * switch, and the INSTANCE_n constants are shared instances. apply calls methods on database
 * objects, passes lists or durations on, queries transport_contexts and reads the rows through
 * FunctionDispatcher.INSTANCE_10, or reads single values from Cursors. d(Bundle) rebuilds many
 * value types from Bundle entries, some by calling d on other factories held in static fields of
 * the target classes. e logs errors or forwards a callback, c and g only log, and a and h do
 * nothing.
 */
package app.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import r9.m0_2;

import y4.b0_2;
import y4.b1;
import y4.d1_2;
import y4.e0_2;
import y4.e1_2;
import y4.f0_2;
import y4.f1_2;
import y4.o0_2;
import y4.s0_2;
import y4.v0;

public final class ModelFactory implements androidx.arch.core.util.Function, n8.f_2, n8.d, ae.b_2, ae.c_2, u4.m.b_2, y4.g_2.a_2, a7.o_2.b_2, a7.e_2, c5.i_2.b_2 {
    /**
     * Codes 1, 3, 13, 21, 24, 25 and 27 have no constant here, so the branches that test them,
     * such as apply case 1 and d cases 21, 24 and 25, run only for instances made through the
     * public constructor.
     */
    public static final ModelFactory INSTANCE_0 = new ModelFactory(0);
    public static final ModelFactory INSTANCE_10 = new ModelFactory(10);
    public static final ModelFactory INSTANCE_11 = new ModelFactory(11);
    public static final ModelFactory INSTANCE_12 = new ModelFactory(12);
    public static final ModelFactory INSTANCE_14 = new ModelFactory(14);
    public static final ModelFactory INSTANCE_15 = new ModelFactory(15);
    public static final ModelFactory INSTANCE_16 = new ModelFactory(16);
    public static final ModelFactory INSTANCE_17 = new ModelFactory(17);
    public static final ModelFactory INSTANCE_18 = new ModelFactory(18);
    public static final ModelFactory INSTANCE_19 = new ModelFactory(19);
    public static final ModelFactory INSTANCE_2 = new ModelFactory(2);
    public static final ModelFactory INSTANCE_20 = new ModelFactory(20);
    public static final ModelFactory INSTANCE_22 = new ModelFactory(22);
    public static final ModelFactory INSTANCE_23 = new ModelFactory(23);
    public static final ModelFactory INSTANCE_26 = new ModelFactory(26);
    public static final ModelFactory INSTANCE_28 = new ModelFactory(28);
    public static final ModelFactory INSTANCE_29 = new ModelFactory(29);
    public static final ModelFactory INSTANCE_4 = new ModelFactory(4);
    public static final ModelFactory INSTANCE_5 = new ModelFactory(5);
    public static final ModelFactory INSTANCE_6 = new ModelFactory(6);
    public static final ModelFactory INSTANCE_7 = new ModelFactory(7);
    public static final ModelFactory INSTANCE_8 = new ModelFactory(8);
    public static final ModelFactory INSTANCE_9 = new ModelFactory(9);

    /**
     * Picks the branch taken in each switch below; it is final, so an instance never changes
     * behaviour.
     */
    public final int type;

    public ModelFactory(int i) {
        this.type = i;
    }

    @Override
    public Object apply(Object obj) {
        // Case 0 returns null whatever the input; codes with no case here fall to default and must
        // be given a Cursor.
        switch (this.type) {
            case 0:
                return null;
            case 1:
                return ((g1.a_2) obj).s();
            case 2:
                return ((g1.a_2) obj).Z();
            case 6: {
                xd.j_2 source = (xd.j_2) obj;
                TimeUnit unit = TimeUnit.HOURS;
                // The source, the value 1 in HOURS and the scheduler read from ue.a_2.b go to je.d
                // with false as the last argument. A null source throws a NullPointerException
                // with no message, and a null scheduler throws one with "scheduler is null".
                Objects.requireNonNull(source);
                xd.m scheduler = ue.a_2.b;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                return new je.d<>(source, 1L, unit, scheduler, false);
            }
            case 7:
                // Cases 7 and 8 are the same ten-minute call, and cases 9 and 11 below are the
                // same list call.
                return ((xd.d) obj).e(10L, TimeUnit.MINUTES);
            case 8:
                return ((xd.d) obj).e(10L, TimeUnit.MINUTES);
            case 9:
                return xd.j_2.h((List) obj);
            case 11:
                return xd.j_2.h((List) obj);
            case 14: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // The join keeps only contexts that have at least one row in events, and distinct
                // removes the repeats that a context with many events would give. The query has no
                // placeholders, so the argument array is empty. Column order matters because
                // INSTANCE_10 reads backend_name, priority and extras at indexes 1 to 3.
                return (List) u4.m.D0(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), FunctionDispatcher.INSTANCE_10);
            }
            case 15: {
                Cursor cursor = (Cursor) obj;
                // An empty result gives 0, not null, unlike FunctionDispatcher's default branch.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            default:
                // Moves the cursor forward one row and returns a boxed Boolean that is true only
                // if that row existed.
                return ((Cursor) obj).moveToNext();
        }
    }

    @Override
    public void c(Object obj) {
        // Ignores its argument and logs a fixed text for every type.
        Log.d("**com.example**", "advertising");
    }

    @Override
    public y4.g_2 d(Bundle bundle) {
        switch (this.type) {
            case 17: {
                // Each of the three ints defaults to 0 when its key is missing.
                int i1 = bundle.getInt(y4.m.a(0), 0);
                int i2 = bundle.getInt(y4.m.a(1), 0);
                int i3 = bundle.getInt(y4.m.a(2), 0);
                return new y4.m(i1, i2, i3);
            }
            case 18: {
                // A missing id reads as the empty string. Each missing nested bundle falls back to
                // a shared default (e0_2.f_2.u, f0_2.W, e0_2.d.v) instead of being decoded.
                String string = bundle.getString(e0_2.a(0), "");
                Objects.requireNonNull(string);
                Bundle bundle1 = bundle.getBundle(e0_2.a(1));
                e0_2.f_2 config = bundle1 == null ? e0_2.f_2.u : (e0_2.f_2) ((BundleFactory) e0_2.f_2.v).d(bundle1);
                Bundle bundle2 = bundle.getBundle(e0_2.a(2));
                f0_2 metadata;
                if (bundle2 == null) {
                    metadata = f0_2.W;
                } else {
                    // Decoding recurses: the factory stored in f0_2.X is cast to ModelFactory, and
                    // its d reads the nested bundle.
                    metadata = (f0_2) ((ModelFactory) f0_2.X).d(bundle2);
                }
                Bundle bundle3 = bundle.getBundle(e0_2.a(3));
                // Clipping goes through the factory in e0_2.c_2.u cast to FunctionDispatcher. The
                // constructor gets the id, then clipping, a null third argument, config and
                // metadata in that order.
                e0_2.d clipping = bundle3 == null ? e0_2.d.v : (e0_2.d) ((FunctionDispatcher) e0_2.c_2.u).d(bundle3);
                return new e0_2(string, clipping, null, config, metadata);
            }
            case 19: {
                f0_2.b_2 builder = new f0_2.b_2();
                builder.a = bundle.getCharSequence(f0_2.b(0));
                builder.b = bundle.getCharSequence(f0_2.b(1));
                builder.c = bundle.getCharSequence(f0_2.b(2));
                builder.d = bundle.getCharSequence(f0_2.b(3));
                builder.e = bundle.getCharSequence(f0_2.b(4));
                builder.f = bundle.getCharSequence(f0_2.b(5));
                builder.g = bundle.getCharSequence(f0_2.b(6));
                builder.h = (Uri) bundle.getParcelable(f0_2.b(7));
                // Key 10 is read before the key-29 check, and clone() below gives the builder its
                // own copy, so later changes to the Bundle's array do not reach it.
                byte[] byteArray = bundle.getByteArray(f0_2.b(10));
                // The key-29 value is set only when the key exists; otherwise l stays null.
                Integer num = bundle.containsKey(f0_2.b(29)) ? a5.n_2.g(29, bundle) : null;
                builder.k = byteArray != null ? byteArray.clone() : null;
                builder.l = num;
                builder.m = (Uri) bundle.getParcelable(f0_2.b(11));
                builder.x = bundle.getCharSequence(f0_2.b(22));
                builder.y = bundle.getCharSequence(f0_2.b(23));
                builder.z = bundle.getCharSequence(f0_2.b(24));
                builder.C = bundle.getCharSequence(f0_2.b(27));
                builder.D = bundle.getCharSequence(f0_2.b(28));
                builder.E = bundle.getCharSequence(f0_2.b(30));
                // The bundle at key 1000 is stored as it is, with no decoding.
                builder.F = bundle.getBundle(f0_2.b(1000));
                // Keys 8 and 9 decode nested v0 values through v0.p. A key that is present but
                // holds a null bundle leaves the field unset, the same as a missing key.
                if (bundle.containsKey(f0_2.b(8))) {
                    Bundle bundle1 = bundle.getBundle(f0_2.b(8));
                    if (bundle1 != null) {
                        builder.i = (v0) ((ModelFactory) v0.p).d(bundle1);
                    }
                }
                if (bundle.containsKey(f0_2.b(9))) {
                    Bundle bundle1 = bundle.getBundle(f0_2.b(9));
                    if (bundle1 != null) {
                        builder.j = (v0) ((ModelFactory) v0.p).d(bundle1);
                    }
                }
                // Each numeric field is set only when its key exists, so a missing key keeps the
                // builder's own value instead of writing 0; a5.n_2.g is given the key index, not
                // the key string.
                if (bundle.containsKey(f0_2.b(12))) {
                    builder.n = a5.n_2.g(12, bundle);
                }
                if (bundle.containsKey(f0_2.b(13))) {
                    builder.o = a5.n_2.g(13, bundle);
                }
                if (bundle.containsKey(f0_2.b(14))) {
                    builder.p = a5.n_2.g(14, bundle);
                }
                if (bundle.containsKey(f0_2.b(15))) {
                    // getBoolean runs only inside the containsKey check, so a missing key does not
                    // set q to false.
                    builder.q = bundle.getBoolean(f0_2.b(15));
                }
                if (bundle.containsKey(f0_2.b(16))) {
                    builder.r = a5.n_2.g(16, bundle);
                }
                if (bundle.containsKey(f0_2.b(17))) {
                    builder.s = a5.n_2.g(17, bundle);
                }
                if (bundle.containsKey(f0_2.b(18))) {
                    builder.t = a5.n_2.g(18, bundle);
                }
                if (bundle.containsKey(f0_2.b(19))) {
                    builder.u = a5.n_2.g(19, bundle);
                }
                if (bundle.containsKey(f0_2.b(20))) {
                    builder.v = a5.n_2.g(20, bundle);
                }
                if (bundle.containsKey(f0_2.b(21))) {
                    builder.w = a5.n_2.g(21, bundle);
                }
                if (bundle.containsKey(f0_2.b(25))) {
                    builder.A = a5.n_2.g(25, bundle);
                }
                if (bundle.containsKey(f0_2.b(26))) {
                    builder.B = a5.n_2.g(26, bundle);
                }
                return builder.a();
            }
            case 20: {
                // q7.a_2.o is given whether the int under key "0" (Integer.toString(0, 36)) equals
                // 1. A float of -1, which is also the default for a missing key, picks the
                // no-argument constructor; 0.5 would build o0_2(0.5).
                q7.a_2.o(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                if (f == -1.0f) {
                    return new o0_2();
                }
                return new o0_2(f);
            }
            case 21: {
                // A missing list gives the shared s0_2.b_2.q. Otherwise each integer becomes a
                // true entry, and a repeated value only sets the same key again, so [3, 3, 5]
                // gives two entries.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                s0_2.b_2 commands;
                if (integerArrayList == null) {
                    commands = s0_2.b_2.q;
                } else {
                    SparseBooleanArray array = new SparseBooleanArray();
                    for (int i = 0; i < integerArrayList.size(); i++) {
                        array.append(integerArrayList.get(i).intValue(), true);
                    }
                    a7.j_2 flags = new a7.j_2(array, null);
                    commands = new s0_2.b_2(flags, null);
                }
                return commands;
            }
            case 22: {
                // The code under key 0 picks the decoder, and the whole bundle is passed on. The d
                // branches in this document that build o0_2, b1 and b0_2 read their own key 0
                // expecting 1, 2 and 0, matching this dispatch.
                int i3 = bundle.getInt(Integer.toString(0, 36), -1);
                v0 rating;
                if (i3 == 0) {
                    rating = (v0) ((FunctionDispatcher) b0_2.s).d(bundle);
                } else if (i3 == 1) {
                    rating = (v0) ((ModelFactory) o0_2.r).d(bundle);
                } else if (i3 == 2) {
                    rating = (v0) ((ModelFactory) b1.s).d(bundle);
                } else if (i3 == 3) {
                    rating = (v0) ((BundleFactory) d1_2.s).d(bundle);
                } else {
                    // Any other code, such as 7 or a missing key read as -1, throws an
                    // IllegalArgumentException whose message a5.n_2.h builds from the prefix and
                    // the code.
                    String str = a5.n_2.h(31, "Unknown RatingType: ", i3);
                    throw new IllegalArgumentException(str);
                }
                return rating;
            }
            case 23: {
                // Like case 20, but the value at key 0 is compared with 2. The count defaults to
                // 5, and a float of -1 (also the default) picks the one-argument constructor.
                q7.a_2.o(bundle.getInt(b1.a(0), -1) == 2);
                int i5 = bundle.getInt(b1.a(1), 5);
                float f2 = bundle.getFloat(b1.a(2), -1.0f);
                if (f2 == -1.0f) {
                    return new b1(i5);
                }
                return new b1(i5, f2);
            }
            case 24: {
                // Both lists are decoded from the bundle lists at keys 0 and 1 before the index
                // array is read.
                r9.t_2 firstList = e1_2.a(e1_2.d.J, m1.a_2.B(bundle, e1_2.s(0)));
                r9.t_2 secondList = e1_2.a(e1_2.b_2.w, m1.a_2.B(bundle, e1_2.s(1)));
                int[] intArray = bundle.getIntArray(e1_2.s(2));
                // When no index array is stored, the identity order is built from the first list's
                // size; a size of 3 gives [0, 1, 2].
                if (intArray == null) {
                    int size = ((m0_2) firstList).s;
                    intArray = new int[size];
                    for (int i = 0; i < size; i++) {
                        intArray[i] = i;
                    }
                }
                return new e1_2.c_2(firstList, secondList, intArray);
            }
            case 25: {
                y4.g_2.a_2 creator = f1_2.a_2.t;
                // The parcelable list under key "0" is decoded item by item with the f1_2.a_2.t
                // creator, and m0_2.t is passed as the third argument.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List list = a7.a_2.b(creator, parcelableArrayList, m0_2.t);
                return new f1_2(list);
            }
            default: {
                // Each key is checked first because getInt alone would give 0. Keys 2 and 3 need a
                // default of 1, so an empty bundle builds (0, 0, 1, 1, 0).
                int i1 = bundle.containsKey(a5.d.b(0)) ? bundle.getInt(a5.d.b(0)) : 0;
                int i2 = bundle.containsKey(a5.d.b(1)) ? bundle.getInt(a5.d.b(1)) : 0;
                int i3 = bundle.containsKey(a5.d.b(2)) ? bundle.getInt(a5.d.b(2)) : 1;
                int i4 = bundle.containsKey(a5.d.b(3)) ? bundle.getInt(a5.d.b(3)) : 1;
                int i5 = bundle.containsKey(a5.d.b(4)) ? bundle.getInt(a5.d.b(4)) : 0;
                return new a5.d(i1, i2, i3, i4, i5, null);
            }
        }
    }

    @Override
    public void e(Object obj) {
        // Code 10 ignores the value. Code 5 logs a fixed text and prints the stack trace, and code
        // 12 logs only the message, with "null" for a null message.
        switch (this.type) {
            case 5: {
                Throwable th = (Throwable) obj;
                Log.d("**com.example**", "channelsSaved error");
                th.printStackTrace();
                return;
            }
            case 10:
                return;
            case 12: {
                Throwable th = (Throwable) obj;
                String message = th.getMessage();
                Log.d("**com.example**", String.valueOf(message));
                return;
            }
            default:
                ((c5.h_2.a_2) obj).a();
                return;
        }
    }

    @Override
    public void g(n8.i_2 task) {
        // Only logs; task.p() decides which of the two texts is written, and the task is not used
        // otherwise.
        if (task.p()) {
            Log.d("**com.example**", "test subsrcied topic");
        } else {
            Log.d("**com.example**", "test failed topic");
        }
    }

    @Override
    public void a() {
    }

    @Override
    public void h(Object obj, a7.j_2 flags) {
    }
}
