// Stand-in for RxAndroid's AndroidSchedulers under its minified name.
package wd;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class b_2 {
    public static xd.m a() {
        return new xd.m(AndroidSchedulers.mainThread());
    }
}
