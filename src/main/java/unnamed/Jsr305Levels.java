/*
 * Holds the global report level for JSR-305 annotations.
 */
package unnamed;

public final class Jsr305Levels {
    public final ReportLevel globalLevel;

    public Jsr305Levels(final ReportLevel globalLevel) {
        this.globalLevel = globalLevel;
    }
}
