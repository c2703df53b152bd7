/*
 * Holds a one-argument level lookup function and a Jsr305Levels value, both fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReportLevelProvider {
    public final Function1 levelFor;
    public final Jsr305Levels jsr305;

    public ReportLevelProvider(final Function1 levelFor, final Jsr305Levels jsr305) {
        this.levelFor = levelFor;
        this.jsr305 = jsr305;
    }
}
