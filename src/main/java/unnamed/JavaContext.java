package unnamed;

public final class JavaContext {
    public final JavaComponents components;
    // the default qualifiers in force, or null
    public final DefaultQualifiers defaults;

    /**
     * Components are shared across contexts, while the defaults may differ per context.
     */
    public JavaContext(final JavaComponents components, final DefaultQualifiers defaults) {
        this.components = components;
        this.defaults = defaults;
    }
}
