// Stand-in for Play services' OnCompleteListener (minified n8.d).
package n8;

public interface d {
    void g(i_2 task);
}
