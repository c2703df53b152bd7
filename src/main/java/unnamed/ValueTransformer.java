/*
 * Converts a value and reports whether it returns a map or a collection.
 */
package unnamed;

public interface ValueTransformer {
    ReturnKind getReturnType();

    Object convert(Object o);
}
