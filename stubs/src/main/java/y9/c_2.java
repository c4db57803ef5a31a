// Stand-in for Firebase's FirebaseApp (minified y9.c_2): a checks it is not deleted, c its options, b() the instance.
package y9;

public class c_2 {
    public Options c;

    /**
     * Gives a new app with null options on every call, unlike FirebaseApp's single default
     * instance.
     */
    public static c_2 b() {
        return new c_2();
    }

    public void a() {
    }

    public static class Options {
        public String b;
        public String e;
    }
}
