/*
 * Common base for the primitive, object and array JVM type forms.
 */
package unnamed;

public abstract class JvmType {
}
