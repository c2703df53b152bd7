/*
 * Decides whether a class supports a given simple function.
 */
package unnamed;

public interface DescriptorFilter {
    boolean isSupported(ClassDescriptor descriptor, SimpleFunction function);
}
