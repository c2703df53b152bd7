/*
 * Holds a shared user-data key and finds a callable's containing classifier, giving null when the
 * containing declaration is anything else.
 */
package unnamed;

public final class DescriptorLookups {
    public static final UserDataKey ENHANCED_KEY = new UserDataKey();

    // the containing declaration when it is a classifier
    public static ClassifierDescriptor containingClassOf(final CallableDescriptor descriptor) {
        final DeclarationDescriptor containing = descriptor.getContainingDeclaration();
        return containing instanceof ClassifierDescriptor ? (ClassifierDescriptor) containing : null;
    }
}
