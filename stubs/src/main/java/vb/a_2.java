// Stand-in for Firebase components' Deferred (minified vb.a_2) with its DeferredHandler a_3.
package vb;

public interface a_2 {
    interface a_3 {
        void i(b_2 provider);
    }
}
