/*
 * Holds a class's dotted fully qualified name, such as java.util.List.
 */
package unnamed;

public final class ClassIdentifier {
    public final String fqName;

    public ClassIdentifier(final String fqName) {
        this.fqName = fqName;
    }
}
