/*
 * A config type with no members and one shared default instance.
 */
package unnamed;

public final class TypeMappingConfigs {
    public static final TypeMappingConfigs DEFAULT = new TypeMappingConfigs();
}
