// Stand-in for AndroidX arch core's Function under its minified name.
package l;

public interface a_2<I, O> {
    O apply(I input);
}
