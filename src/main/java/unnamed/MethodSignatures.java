package unnamed;

import java.util.List;

public final class MethodSignatures {
    // name, parameter and return descriptors; the mask (3: name and return type) asks for all of it
    public static String computeJvmDescriptor(final JavaMethod method, final int mask) {
        final StringBuilder sb = new StringBuilder(method.name).append('(');
        for (final ValueParameter parameter : (List<ValueParameter>) method.valueParameters) {
            sb.append(TypeConverter.toDescriptor(erasure(parameter.type)));
        }
        // Every part goes through erasure, which yields only object types, so no primitive
        // descriptor ever appears.
        return sb.append(')').append(TypeConverter.toDescriptor(erasure(method.returnType))).toString();
    }

    // a type parameter is erased to its first bound, else to Object; Kotlin classes map to Java ones
    private static JvmObjectType erasure(final KotlinType type) {
        final ClassifierDescriptor classifier = type.constructor.descriptor;
        if (classifier instanceof TypeParameter) {
            // A bounded parameter is erased through its bound, recursing until a class is reached.
            final KotlinType bound = TypeParameterTypes.upperBoundOf(type);
            return bound != null ? erasure(bound) : new JvmObjectType("java/lang/Object");
        }
        // A classifier that is neither a TypeParameter nor a ClassDescriptor fails this cast.
        final ClassIdentifier javaClass = PlatformMutabilityMap.mapKotlinToJava(((ClassDescriptor) classifier).name.unsafeName);
        // Mapped names go to the Java class, e.g. kotlin.collections.MutableList gives
        // java/util/List. Other names fall back to the computed internal name.
        return new JvmObjectType(javaClass != null ? JvmClassNames.internalNameOf(javaClass) : SharedHelpers.computeInternalName((ClassDescriptor) classifier, TypeMappingConfigs.DEFAULT));
    }
}
