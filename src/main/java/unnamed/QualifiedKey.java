/*
 * Pairs a qualifier class with a type class as a key. Equality compares both classes by identity
 * and hashCode combines them, so either class may be null.
 */
package unnamed;

import java.util.Objects;

public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(final Class qualifier, final Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof QualifiedKey && qualifier == ((QualifiedKey) o).qualifier && type == ((QualifiedKey) o).type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
