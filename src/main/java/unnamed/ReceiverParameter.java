/*
 * Holds the type of a callable's receiver, which TypeSelectors.RECEIVER_TYPE reads.
 */
package unnamed;

public final class ReceiverParameter {
    public final KotlinType type;

    public ReceiverParameter(final KotlinType type) {
        this.type = type;
    }

    public KotlinType getType() {
        return type;
    }
}
