// Stand-in for Guava's CollectPreconditions.
package checks;

public final class Checks {
    /**
     * Never throws, unlike Guava's, which throws IllegalArgumentException for negatives.
     */
    public static void checkNonNegative(int value, String name) {
    }
}
