// Stand-in for Retrofit's built-in converters; the real Retrofit adds its own, so this one converts
// nothing.
package fg;

public final class a_2 extends retrofit2.Converter.Factory {
}
