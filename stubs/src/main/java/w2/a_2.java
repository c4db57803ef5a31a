// Stand-in for Glide's DataSource under its minified name (a listener parameter only).
package w2;

public class a_2 {
}
