/*
 * Lets a declaration or type expose its annotations through a single getter.
 */
package unnamed;

public interface Annotated {
    Annotations getAnnotations();
}
