// Stand-in for ExoPlayer's Consumer (minified a7.e_2).
package a7;

public interface e_2 {
    void e(Object value);
}
