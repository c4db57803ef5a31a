// Stand-in for Crashlytics' analytics connector listener (minified ha.b_2).
package ha;

public class b_2 {
    public Object a;
    public Object b;
}
