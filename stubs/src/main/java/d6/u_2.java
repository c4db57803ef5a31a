// Stand-in for ExoPlayer's MediaSource (minified d6.u_2): a_2 its caller, b_2 its MediaPeriodId (a isAd).
package d6;

public interface u_2 {
    interface a_2 {
    }

    class b_2 {
        public boolean a() {
            return false;
        }
    }
}
