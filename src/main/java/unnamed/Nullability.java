package unnamed;

// the order is compared
public enum Nullability {
    NULLABLE,
    NOT_NULL,
    /**
     * Last in order, so it compares above both NOT_NULL and NULLABLE.
     */
    FORCE_FLEXIBILITY
}
