/*
 * Wraps each observer in a Delivery that forwards a value only when setValue has flagged it as
 * pending. setValue flags every delivery before the parent dispatches, and each delivery forwards
 * once and then clears its flag. Re-deliveries that LiveData makes on lifecycle changes are
 * therefore dropped. A delivery added after a setValue starts unflagged, so the value already held
 * is not sent to it.
 */
package util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashSet;
import java.util.Set;

/**
 * A LiveData whose each value reaches each observer once: an observer that starts observing later
 * does not get the value set before it.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
    public final Set<Delivery> deliveries = new HashSet<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        Delivery delivery = new Delivery(observer);
        deliveries.add(delivery);
        super.observe(owner, delivery);
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        Delivery delivery = new Delivery(observer);
        deliveries.add(delivery);
        super.observeForever(delivery);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // Accepts either a Delivery or the wrapped observer. The second case loops over a copy of
        // the set, so removing entries does not throw ConcurrentModificationException. Every
        // Delivery wrapping that observer is removed, including when it was registered twice.
        if (deliveries.remove(observer)) {
            super.removeObserver(observer);
            return;
        }
        for (Delivery delivery : new HashSet<>(deliveries)) {
            if (delivery.observer == observer) {
                deliveries.remove(delivery);
                super.removeObserver(delivery);
            }
        }
    }

    @Override
    public void setValue(T value) {
        for (Delivery delivery : deliveries) {
            delivery.pending = true;
        }
        super.setValue(value);
    }

    public final class Delivery implements Observer<T> {
        public final Observer<? super T> observer;
        public boolean pending;

        Delivery(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        }
    }
}
