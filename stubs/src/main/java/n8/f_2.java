// Stand-in for Play services' OnSuccessListener (minified n8.f_2).
package n8;

public interface f_2 {
    void c(Object result);
}
