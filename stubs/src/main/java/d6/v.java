// Stand-in for ExoPlayer's ProgressiveMediaPeriod (minified d6.v).
package d6;

public class v {
    public g5.t_2 N;
    public Object G;
    public long O;
    public boolean P;
    public long U;
    public int Q;
    public Object v_2;
    public boolean K;

    public void z() {
    }
}
