// Stand-in for RxPermissions (minified oc.e_2): asks the activity for the permissions that are not granted yet,
// through a headless fragment as the real library does, and answers whether all of them are granted.
package oc;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class e_2 {
    /** The trigger that starts a check. */
    public static final Object b = new Object();

    public final Activity activity;

    public e_2(Activity activity) {
        this.activity = activity;
    }

    /** Emits once: whether every one of the permissions is granted, after asking for the missing ones. */
    Observable<Boolean> request(String[] names) {
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        Asker asker = new Asker();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(asker, "permissions").commitNow();
        asker.requestPermissions(missing.toArray(new String[0]), 42);
        return asker.answer;
    }

    /** The headless fragment that asks and hears the answer. */
    public static class Asker extends Fragment {
        final PublishSubject<Boolean> answer = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
            answer.onNext(granted);
            answer.onComplete();
        }
    }
}
