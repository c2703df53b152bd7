/*
 * Returns the constructor's classifier when it is a TypeParameter, and null for anything else,
 * such as a class.
 */
package unnamed;

public final class TypeConstructorUtils {
    public static TypeParameter typeParameterOf(final TypeConstructor constructor) {
        final ClassifierDescriptor descriptor = constructor.getDeclarationDescriptor();
        return descriptor instanceof TypeParameter ? (TypeParameter) descriptor : null;
    }
}
