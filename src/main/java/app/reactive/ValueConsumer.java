/*
 * Lets a lambda implement accept alone: the default e forwards each value to accept unchanged.
 */
package app.reactive;

/**
 * A consumer whose one value arrives through accept; it is handed on to RxJava as its Consumer.
 */
public interface ValueConsumer extends ae.b_2<Object> {
    @Override
    void accept(Object value);

    @Override
    default void e(Object value) {
        accept(value);
    }
}
