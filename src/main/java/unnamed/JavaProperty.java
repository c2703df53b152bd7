/*
 * A Java property descriptor whose enhanced copy takes the new return type and keeps the same
 * annotations, container and getter.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;

public final class JavaProperty extends PropertyDescriptor implements JavaCallable {
    public JavaProperty(final Annotations annotations, final DeclarationDescriptor containingDeclaration, final KotlinType returnType, final PropertyAccessor getter) {
        super(annotations, containingDeclaration, returnType, getter);
    }

    @Override
    public CallableDescriptor enhance(final KotlinType receiverType, final List parameterTypes, final KotlinType returnType, final Pair userData) {
        // parameterTypes is not read here, because this copy rebuilds no value parameters.
        return enhancedCopy(new JavaProperty(annotations, containingDeclaration, returnType, getter), receiverType, userData);
    }
}
