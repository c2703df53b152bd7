/*
 * An iterable collection of annotations.
 */
package unnamed;

public interface Annotations extends Iterable {
}
