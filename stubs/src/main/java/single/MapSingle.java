// Stand-in for Firebase in-app messaging's shaded RxJava SingleMap.
package single;

public class MapSingle<T> {
    public MapSingle(Object source, Object mapper) {
    }
}