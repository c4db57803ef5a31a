// Stand-in for RxBinding's TextViewTextObservable under its minified name: the text changes of a view.
package mc;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

public final class c_2 extends xd.j_2<CharSequence> {
    public c_2(TextView view) {
        super(RxTextView.textChanges(view));
    }
}
