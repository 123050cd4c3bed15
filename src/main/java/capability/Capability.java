package capability;

/**
 * Marks an interface as a capability that a page or component can offer (such as being dismissed);
 * it declares nothing itself.
 */
public interface Capability {
}
