/*
 * Ties a type in a signature to its type parameter and to the default qualifiers in force for it.
 */
package unnamed;

public final class IndexedType {
    public final TypeMarker type;
    public final TypeParameter typeParameter;
    public final DefaultQualifiers defaults;

    public IndexedType(final TypeMarker type, final TypeParameter typeParameter, final DefaultQualifiers defaults) {
        this.type = type;
        this.typeParameter = typeParameter;
        this.defaults = defaults;
    }
}
