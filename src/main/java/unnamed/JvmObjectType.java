/*
 * A JVM class type named in internal slash form, such as java/lang/Object.
 */
package unnamed;

public final class JvmObjectType extends JvmType {
    public final String internalName;

    public JvmObjectType(final String internalName) {
        this.internalName = internalName;
    }
}
