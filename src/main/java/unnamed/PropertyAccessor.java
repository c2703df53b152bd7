/*
 * A function descriptor with an empty list argument, a return type and a default-accessor flag;
 * PropertyDescriptor holds one as its getter.
 */
package unnamed;

import java.util.Collections;

public final class PropertyAccessor extends FunctionDescriptor {
    public final boolean isDefault;

    public PropertyAccessor(final Annotations annotations, final DeclarationDescriptor containingDeclaration, final KotlinType returnType, final boolean isDefault) {
        super(annotations, containingDeclaration, Collections.emptyList(), returnType);
        this.isDefault = isDefault;
    }
}
