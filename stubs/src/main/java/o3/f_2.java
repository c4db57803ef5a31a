// Stand-in for Glide's RequestListener under its minified name (a: resource ready, b: load failed).
package o3;

public interface f_2 {
    boolean a(Object resource, Object model, p3.g_2 target, w2.a_2 dataSource, boolean isFirstResource);

    boolean b(y2.r_2 error, Object model, p3.g_2 target, boolean isFirstResource);
}
