/*
 * Describes a callable: its annotations, containing declaration, value parameters, return type,
 * optional receiver, kind code, original, overridden descriptors and a user-data map. Subclasses
 * build a copy carrying new types and pass it to enhancedCopy. That method carries this
 * descriptor's identity fields across, so the copy still links to the same original and the same
 * overrides.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class CallableDescriptor extends AnnotatedBase implements CallableMember {
    public final DeclarationDescriptor containingDeclaration;
    public final List valueParameters;
    public final KotlinType returnType;
    public ReceiverParameter receiverParameter;
    // 2: a copy inherited from a supertype
    public int kindCode;
    /**
     * A newly built descriptor is its own original until enhancedCopy points it at another
     * descriptor.
     */
    public CallableDescriptor original = this;
    public Collection overriddenDescriptors = new ArrayList<>();
    public final Map userData = new HashMap<>();

    public CallableDescriptor(final Annotations annotations, final DeclarationDescriptor containingDeclaration, final List valueParameters, final KotlinType returnType) {
        super(annotations);
        this.containingDeclaration = containingDeclaration;
        this.valueParameters = valueParameters;
        this.returnType = returnType;
    }

    public DeclarationDescriptor getContainingDeclaration() {
        return containingDeclaration;
    }

    public int getKindCode() {
        return kindCode;
    }

    public CallableDescriptor getOriginal() {
        return original;
    }

    public Collection getOverriddenDescriptors() {
        return overriddenDescriptors;
    }

    public ReceiverParameter getReceiverParameter() {
        return receiverParameter;
    }

    @Override
    public Object getUserData(final UserDataKey key) {
        return userData.get(key);
    }

    @Override
    public List getValueParameters() {
        return valueParameters;
    }

    public KotlinType getReturnType() {
        return returnType;
    }

    // the enhanced copy keeps this descriptor's original, kind, overrides and user data
    protected CallableDescriptor enhancedCopy(final CallableDescriptor copy, final KotlinType receiverType, final Pair userData) {
        // A null receiver type leaves the copy without a receiver parameter, even when this
        // descriptor has one.
        copy.receiverParameter = receiverType != null ? new ReceiverParameter(receiverType) : null;
        copy.kindCode = kindCode;
        copy.original = original;
        // The collection is shared rather than copied, so a change made through either descriptor
        // shows in both.
        copy.overriddenDescriptors = overriddenDescriptors;
        // Existing entries go in first so that the extra pair can overwrite an entry with the same
        // key.
        copy.userData.putAll(this.userData);
        if (userData != null) {
            copy.userData.put(userData.getFirst(), userData.getSecond());
        }
        return copy;
    }
}
