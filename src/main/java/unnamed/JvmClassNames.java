/*
 * Turns a dotted class name into JVM internal form, so java.util.List becomes java/util/List.
 */
package unnamed;

public final class JvmClassNames {
    public static String internalNameOf(final ClassIdentifier classId) {
        return classId.fqName.replace('.', '/');
    }
}
