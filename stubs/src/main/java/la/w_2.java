// Stand-in for Crashlytics' report (minified la.w_2): c its session id, b its file.
package la;

import java.io.File;

public class w_2 {
    public String c() {
        return null;
    }

    public File b() {
        return null;
    }
}
