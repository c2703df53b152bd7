package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public interface JavaCallable {
    /**
     * The descriptors this one overrides.
     */
    Collection getOverriddenDescriptors();

    // a new descriptor of the same class with these types and that user data
    CallableDescriptor enhance(KotlinType receiverType, List parameterTypes, KotlinType returnType, Pair userData);
}
