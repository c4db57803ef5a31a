// Stand-in for Firebase components' Provider (minified vb.b_2).
package vb;

public interface b_2 {
    Object get();
}
