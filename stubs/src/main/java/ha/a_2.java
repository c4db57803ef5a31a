// Stand-in for Crashlytics' AnalyticsDeferredProxy (minified ha.a_2): d the early breadcrumbs.
package ha;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public List d = new ArrayList();
    public Object c;
    public Object b;
}
