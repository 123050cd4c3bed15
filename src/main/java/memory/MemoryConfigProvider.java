/*
 * Supplies a MemoryConfig on request; implementations decide where it comes from.
 */
package memory;

public interface MemoryConfigProvider {
     MemoryConfig getConfig();
}
