/*
 * Bundles a signature's predefined enhancement: a version string, a fallback of the same type,
 * parameter infos and return info. PredefinedSignatures fills only the return info.
 */
package unnamed;

import java.util.ArrayList;

public final class PredefinedEnhancement {
    public final String sinceVersion;
    public final PredefinedEnhancement fallback;
    public final ArrayList parameterInfos;
    public final EnhancementInfo returnInfo;

    public PredefinedEnhancement(final String sinceVersion, final PredefinedEnhancement fallback, final ArrayList parameterInfos, final EnhancementInfo returnInfo) {
        this.sinceVersion = sinceVersion;
        this.fallback = fallback;
        this.parameterInfos = parameterInfos;
        this.returnInfo = returnInfo;
    }
}
