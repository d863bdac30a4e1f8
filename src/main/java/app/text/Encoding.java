/*
 * Value object that wraps a non-null encoding name. Two instances are equal exactly when their
 * names match case-sensitively, and the hash is derived from the name alone, so it agrees with
 * equals.
 */
package app.text;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode dereference name without checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;

        Encoding encoding = (Encoding) o;
        return name.equals(encoding.name);
    }

    @Override
    public final int hashCode() {
        return 1000003 ^ name.hashCode();
    }

    @Override
    public final String toString() {
        // For example, the name UTF-8 prints as Encoding{name="UTF-8"}.
        return "Encoding{" +
                "name=\"" + name + "\"" +
                "}";
    }
}
