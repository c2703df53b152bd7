/*
 * A class known only by the qualified name built from its string.
 */
package unnamed;

public class ClassDescriptor implements ClassifierDescriptor {
    public final QualifiedName name;

    public ClassDescriptor(final String name) {
        this.name = new QualifiedName(name);
    }
}
