package y0;

/**
 * A single boolean query; ObserverNodeOwnerScope answers it from its node's attachment state.
 */
public interface OwnerScope {

    boolean isValidOwnerScope();
}
