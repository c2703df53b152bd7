/*
 * An annotated callable member holding a parameter's index, type and default value, with its
 * annotations passed to AnnotatedBase.
 */
package unnamed;

public final class ValueParameter extends AnnotatedBase implements CallableMember {
    public final int index;
    public final KotlinType type;
    public final Object defaultValue;

    public ValueParameter(final Annotations annotations, final int index, final KotlinType type, final Object defaultValue) {
        super(annotations);
        this.index = index;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public KotlinType getType() {
        return type;
    }
}
