/*
 * The three variances, each flagging whether it may appear in out position; in may not.
 */
package unnamed;

public enum Variance {
    INVARIANT(true),
    IN_VARIANCE(false),
    OUT_VARIANCE(true);

    public final boolean allowsOutPosition;

    Variance(final boolean allowsOutPosition) {
        this.allowsOutPosition = allowsOutPosition;
    }
}
