package unnamed;

public final class JavaComponents {
    public final ReportLevelProvider reportSettings;
    public final TypeChecker typeChecker;
    public final AnnotationQualifierResolver annotationResolver;

    public JavaComponents(final ReportLevelProvider reportSettings, final TypeChecker typeChecker, final AnnotationQualifierResolver annotationResolver) {
        this.reportSettings = reportSettings;
        this.typeChecker = typeChecker;
        this.annotationResolver = annotationResolver;
    }
}
