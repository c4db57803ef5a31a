// Stand-in for Guava's UnmodifiableListIterator.
package immutable;

public class ReadOnlyListIterator {
}