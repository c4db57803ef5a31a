// Stand-in for Firebase installations' InstallationIdResult (minified qb.d0_2): a the id, b the token.
package qb;

public class d0_2 {
    public String a() {
        return null;
    }

    public Token b() {
        return null;
    }

    public interface Token {
        String a();
    }
}