/*
 * Reads a class's qualified name; builtInsOf returns a new BuiltIns whatever parameter it is
 * passed.
 */
package unnamed;

public final class DescriptorUtils {
    public static QualifiedName fqNameOf(final ClassDescriptor descriptor) {
        return descriptor.name;
    }

    public static BuiltIns builtInsOf(final TypeParameter parameter) {
        return new BuiltIns();
    }
}
