// Stand-in for Guava's ImmutableCollection with its Builder.
package immutable;

public class FrozenCollection {
    public static class Builder {
        /**
         * Always 0 here, unlike Guava, which returns at least minCapacity.
         */
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            return 0;
        }
    }
}
