package unnamed;

public final class JavaFieldChecks {
    // a property with no getter
    public static boolean isJavaField(final VariableMember member) {
        // Anything other than a PropertyDescriptor, including null, is not a field.
        return member instanceof PropertyDescriptor && ((PropertyDescriptor) member).getter == null;
    }
}
