/*
 * A callable descriptor for a property, built with an empty list argument and a return type, that
 * keeps its getter accessor and carries the VariableMember marker.
 */
package unnamed;

import java.util.Collections;

public class PropertyDescriptor extends CallableDescriptor implements VariableMember {
    public final PropertyAccessor getter;

    public PropertyDescriptor(final Annotations annotations, final DeclarationDescriptor containingDeclaration, final KotlinType returnType, final PropertyAccessor getter) {
        super(annotations, containingDeclaration, Collections.emptyList(), returnType);
        this.getter = getter;
    }
}
