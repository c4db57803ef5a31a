// Stand-in for Retrofit's Optional converter factory; the real Retrofit adds its own, so this one
// converts nothing.
package fg;

public final class m extends retrofit2.Converter.Factory {
    public static final m a = new m();
}
