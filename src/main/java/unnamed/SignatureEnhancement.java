/*
 * One operation that maps a collection of annotated members, in a Java context, to a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public interface SignatureEnhancement {
    ArrayList mapAnnotatedMembers(JavaContext context, Collection collection);
}
