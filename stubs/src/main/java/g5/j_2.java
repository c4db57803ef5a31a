// Stand-in for ExoPlayer's ExtractorOutput (minified g5.j_2).
package g5;

public interface j_2 {
    v p(int id, int type);

    void c();

    void k(t_2 seekMap);
}
