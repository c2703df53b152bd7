/*
 * A callable whose defaults give no value parameters and no user data; CallableDescriptor
 * overrides both.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public interface CallableMember extends Annotated {
    default List getValueParameters() {
        return Collections.emptyList();
    }

    default Object getUserData(final UserDataKey key) {
        return null;
    }
}
