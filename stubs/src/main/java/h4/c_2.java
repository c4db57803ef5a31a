// Stand-in for a library interface the player's observer also implements; it declares nothing.
package h4;

public interface c_2 {
}
