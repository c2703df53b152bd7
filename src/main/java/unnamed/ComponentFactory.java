/*
 * Builds an executor provider from the components that a container resolves.
 */
package unnamed;

public interface ComponentFactory {
    Object createExecutorProvider(ComponentContainer container);
}
