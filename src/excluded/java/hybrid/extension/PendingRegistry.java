/*
 * Holds a single static mutable map from string keys to registry entries.
 */
package hybrid.extension;

import java.util.HashMap;

import registry.RegistryEntry;

public final class PendingRegistry {
  public static HashMap<String, RegistryEntry> cache = new HashMap<>();

}
