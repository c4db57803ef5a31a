// Stand-in for RxJava 2's Schedulers under its minified name.
package ue;

import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static final xd.m b = new xd.m(Schedulers.computation());
    public static final xd.m c = new xd.m(Schedulers.io());
}
