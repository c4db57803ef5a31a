// Stand-in for RxBinding's TextViewTextChangeEventObservable under its minified name: the text change events of a view.
package mc;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

public final class b_2 extends xd.j_2<TextViewTextChangeEvent> {
    public b_2(TextView view) {
        super(RxTextView.textChangeEvents(view));
    }
}
