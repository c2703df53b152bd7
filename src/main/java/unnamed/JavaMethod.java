/*
 * A Java method descriptor that can produce an enhanced copy of itself. enhance rebuilds each
 * value parameter with the type at its index in parameterTypes, keeping its annotations and
 * default value. It then builds a new JavaMethod with the new return type and lets enhancedCopy
 * carry over the receiver, kind, original, overrides and user data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class JavaMethod extends FunctionDescriptor implements JavaCallable {
    public static final UserDataKey RECEIVER_PARAMETER_KEY = new UserDataKey();
    public static final UserDataKey SKIP_NULLABILITY_KEY = new UserDataKey();
    public final String name;

    public JavaMethod(final Annotations annotations, final DeclarationDescriptor containingDeclaration, final String name, final List valueParameters, final KotlinType returnType) {
        super(annotations, containingDeclaration, valueParameters, returnType);
        this.name = name;
    }

    @Override
    public CallableDescriptor enhance(final KotlinType receiverType, final List parameterTypes, final KotlinType returnType, final Pair userData) {
        final ArrayList parameters = new ArrayList<>();
        for (final ValueParameter parameter : (List<ValueParameter>) valueParameters) {
            // parameterTypes is looked up by each parameter's own index, so it must have an entry
            // for every index; a shorter list throws IndexOutOfBoundsException.
            parameters.add(new ValueParameter(parameter.annotations, parameter.index, (KotlinType) parameterTypes.get(parameter.index), parameter.defaultValue));
        }
        return enhancedCopy(new JavaMethod(annotations, containingDeclaration, name, parameters, returnType), receiverType, userData);
    }
}
