// Stand-in for Guava's Supplier (minified q9.m).
package q9;

public interface m {
    Object get();
}
