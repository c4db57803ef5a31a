// Stands in for the skeleton library's SkeletonScreen (what a list shows while its data loads).
package u3;

public interface d {
}
