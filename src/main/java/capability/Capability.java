package capability;

/**
 * Marker of a capability a page or dialog offers to its callers (closing with listeners, ...).
 */
public interface Capability {
}
