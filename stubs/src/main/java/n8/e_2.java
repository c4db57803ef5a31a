// Stand-in for Play services' OnFailureListener (minified n8.e_2).
package n8;

public interface e_2 {
    void u(Exception exception);
}
