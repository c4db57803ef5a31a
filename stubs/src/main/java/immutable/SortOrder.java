// Stand-in for Guava's Ordering.
package immutable;

public class SortOrder<T> {
}