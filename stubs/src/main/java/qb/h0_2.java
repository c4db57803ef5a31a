// Stand-in for Firebase in-app messaging's file storage client under its minified name: context and file name.
package qb;

import android.content.Context;

public class h0_2 {
    public Context a;
    public String b;
}
