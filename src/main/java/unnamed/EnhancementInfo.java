/*
 * Holds qualifiers preset for particular type indexes of a signature.
 */
package unnamed;

import java.util.Map;

public final class EnhancementInfo {
    // type index to TypeQualifiers
    public final Map qualifiers;

    public EnhancementInfo(final Map qualifiers) {
        this.qualifiers = qualifiers;
    }
}
