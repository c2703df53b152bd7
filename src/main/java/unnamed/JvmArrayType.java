/*
 * A JVM array type described by its element type, which can itself be an array.
 */
package unnamed;

public final class JvmArrayType extends JvmType {
    public final JvmType elementType;

    public JvmArrayType(final JvmType elementType) {
        this.elementType = elementType;
    }
}
