package unnamed;

// a null primitive stands for void
public final class JvmPrimitiveType extends JvmType {
    public final PrimitiveKind primitive;

    /**
     * A check for void must test the primitive against null.
     */
    public JvmPrimitiveType(final PrimitiveKind primitive) {
        this.primitive = primitive;
    }
}
