// Stand-in for Crashlytics' breadcrumb (minified ka.a_2).
package ka;

public class a_2 {
}
