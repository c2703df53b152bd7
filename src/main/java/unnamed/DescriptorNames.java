/*
 * Gives the raw unsafe name held inside a class descriptor's qualified name.
 */
package unnamed;

public final class DescriptorNames {
    public static RawQualifiedName fqNameUnsafeOf(final ClassDescriptor descriptor) {
        return descriptor.name.unsafeName;
    }
}
