// Stand-in for Guava's ImmutableList.
package immutable;

import java.util.List;

public class FrozenList {
    public static ReadOnlyListIterator EMPTY_ITERATOR;

    /**
     * Returns null here, unlike Guava, which returns a list.
     */
    public static List fromArray(Object[] elements, int length) {
        return null;
    }
}
