package unnamed;

public interface TypeChecker {
}
