/*
 * Holds a classifier and the type-parameter list that types built on it share; each type parameter
 * creates one with an empty list.
 */
package unnamed;

import java.util.List;

public final class TypeConstructor {
    // the class or type parameter it stands for
    public final ClassifierDescriptor descriptor;
    public final List parameters;

    public TypeConstructor(final ClassifierDescriptor descriptor, final List parameters) {
        this.descriptor = descriptor;
        this.parameters = parameters;
    }

    public List getParameters() {
        return parameters;
    }

    public ClassifierDescriptor getDeclarationDescriptor() {
        return descriptor;
    }
}
