// Stand-in for Glide's Target under its minified name (a listener parameter only).
package p3;

public interface g_2 {
}
