/*
 * Wraps a dotted name in a RawQualifiedName and compares and hashes by its text, so instances
 * built from the same string are equal.
 */
package unnamed;

public final class QualifiedName {
    public final RawQualifiedName unsafeName;

    public QualifiedName(final String name) {
        this.unsafeName = new RawQualifiedName(name);
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof QualifiedName && unsafeName.equals(((QualifiedName) o).unsafeName);
    }

    @Override
    public int hashCode() {
        return unsafeName.hashCode();
    }
}
