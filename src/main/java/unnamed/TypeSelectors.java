/*
 * Three selector functions on one enum. RECEIVER_TYPE and RETURN_TYPE take a CallableDescriptor
 * and return that type, while IS_MARKED takes a KotlinType.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public enum TypeSelectors implements Function1 {
    RECEIVER_TYPE,
    RETURN_TYPE,
    // whether a type is marked nullable (T?)
    IS_MARKED;

    @Override
    public Object invoke(final Object o) {
        if (this == IS_MARKED) {
            return ((KotlinType) o).nullability == Nullability.NULLABLE;
        }
        final CallableDescriptor descriptor = (CallableDescriptor) o;
        if (this == RETURN_TYPE) {
            return descriptor.getReturnType();
        }
        // RECEIVER_TYPE gives null for a callable with no receiver.
        return descriptor.getReceiverParameter() != null ? descriptor.getReceiverParameter().getType() : null;
    }
}
