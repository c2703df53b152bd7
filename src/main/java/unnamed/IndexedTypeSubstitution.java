/*
 * Substitutes type-parameter types by position: a type whose constructor's descriptor is
 * parameters[i] becomes arguments[i].
 */
package unnamed;

public final class IndexedTypeSubstitution implements TypeSubstitution {
    public final TypeParameter[] parameters;
    public final TypeProjection[] arguments;
    public final boolean approximateContravariant;

    public IndexedTypeSubstitution(final TypeParameter[] parameters, final TypeProjection[] arguments, final boolean approximateContravariant) {
        this.parameters = parameters;
        this.arguments = arguments;
        this.approximateContravariant = approximateContravariant;
    }

    // parameter i maps to argument i while there is one
    @Override
    public TypeProjection get(final KotlinType type) {
        // Only the shorter array's length is searched, so a parameter with no matching argument
        // gives null.
        for (int i = 0; i < parameters.length && i < arguments.length; i++) {
            // The comparison is by identity, so an equal but distinct parameter object does not
            // match.
            if (parameters[i] == type.getConstructor().getDeclarationDescriptor()) {
                return arguments[i];
            }
        }
        return null;
    }
}
