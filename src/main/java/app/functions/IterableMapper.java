/*
 * Stateless, so the single INSTANCE is shared; apply only casts, and anything that is not a List
 * throws ClassCastException.
 */
package app.functions;

import java.util.List;

/**
 * Hands a fetched list on as the iterable its items are taken from.
 */
public final class IterableMapper implements ae.c_2 {
    public static final IterableMapper INSTANCE = new IterableMapper();

    @Override
    public Object apply(Object list) {
        return (List) list;
    }
}
