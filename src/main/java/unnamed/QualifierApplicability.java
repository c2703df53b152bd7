/*
 * The signature positions a default qualifier can apply to.
 */
package unnamed;

public enum QualifierApplicability {
    VALUE_PARAMETER,
    FIELD,
    METHOD_RETURN_TYPE,
    TYPE_USE,
    TYPE_PARAMETER_BOUNDS
}
