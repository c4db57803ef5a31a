/*
 * Immutable value type holding a non-null name; two instances are equal exactly when their names
 * are equal strings, and the hash follows the name so equal instances hash alike.
 */
package encoding;

public final class EncodingName {
    public final String name;

    public EncodingName(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof EncodingName) {
            EncodingName that = (EncodingName) o;
            return this.name.equals(that.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR with a fixed constant keeps the hash a pure function of name, which matches equals.
        int h = 1000003;
        h ^= name.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Encoding{"
                + "name=\"" + name + "\""
                + "}";
    }

}
