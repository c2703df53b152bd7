/*
 * The kinds of result a ValueTransformer says it returns: a map or a collection.
 */
package unnamed;

public enum ReturnKind {
    MAP,
    COLLECTION
}
