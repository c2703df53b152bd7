/*
 * A marker interface with no methods, implemented by PropertyDescriptor.
 */
package unnamed;

public interface VariableMember {
}
