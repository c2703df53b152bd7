/*
 * Holds a name string and compares and hashes by its text; the name must be non-null for equals
 * and hashCode.
 */
package unnamed;

public final class RawQualifiedName {
    public final String name;

    public RawQualifiedName(final String name) {
        this.name = name;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof RawQualifiedName && name.equals(((RawQualifiedName) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
