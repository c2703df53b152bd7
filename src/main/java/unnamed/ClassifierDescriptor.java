/*
 * Marker interface with no members for declarations that classify types.
 */
package unnamed;

public interface ClassifierDescriptor extends DeclarationDescriptor {
}
