/*
 * Holds the default qualifier for each place a qualifier can apply.
 */
package unnamed;

import java.util.Map;

public final class DefaultQualifiers {
    // QualifierApplicability to DefaultQualifier
    public final Map byApplicability;

    public DefaultQualifiers(final Map byApplicability) {
        this.byApplicability = byApplicability;
    }
}
