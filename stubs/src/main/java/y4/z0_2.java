// Stand-in for an ExoPlayer internal (minified y4.z0_2) handed out by a supplier.
package y4;

public class z0_2 {
}
