/*
 * Bundles the shared services for handling Java declarations into one object: the report-level
 * settings, a type equality checker and the annotation qualifier resolver.
 */
package unnamed;

public final class JavaComponents {
    public final ReportLevelProvider reportSettings;
    public final TypeEqualityChecker typeChecker;
    public final AnnotationQualifierResolver annotationResolver;

    public JavaComponents(final ReportLevelProvider reportSettings, final TypeEqualityChecker typeChecker, final AnnotationQualifierResolver annotationResolver) {
        this.reportSettings = reportSettings;
        this.typeChecker = typeChecker;
        this.annotationResolver = annotationResolver;
    }
}
