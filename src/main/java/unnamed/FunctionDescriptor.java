/*
 * A callable descriptor for functions; it adds nothing to CallableDescriptor and only forwards its
 * constructor arguments.
 */
package unnamed;

import java.util.List;

public class FunctionDescriptor extends CallableDescriptor {
    public FunctionDescriptor(final Annotations annotations, final DeclarationDescriptor containingDeclaration, final List valueParameters, final KotlinType returnType) {
        super(annotations, containingDeclaration, valueParameters, returnType);
    }
}
