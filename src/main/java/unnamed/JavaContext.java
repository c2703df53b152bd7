package unnamed;

public final class JavaContext {
    public final Object components;
    // the default qualifiers in force, or null
    public final DefaultQualifiers defaults;

    public JavaContext(final Object components, final DefaultQualifiers defaults) {
        this.components = components;
        this.defaults = defaults;
    }
}
