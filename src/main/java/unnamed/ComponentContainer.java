package unnamed;

// handed in by the caller
public interface ComponentContainer {
    /**
     * Looks up a component by its qualified key.
     */
    Object get(QualifiedKey key);
}
