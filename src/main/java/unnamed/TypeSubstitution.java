package unnamed;

/**
 * Looked up once per type; callers handle a null answer.
 */
public interface TypeSubstitution {
    // the projection for the type's constructor, or null
    TypeProjection get(KotlinType type);
}
