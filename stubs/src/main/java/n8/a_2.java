// Stand-in for Play services' Continuation (minified n8.a_2).
package n8;

public interface a_2 {
    Object h(i_2 task);
}
