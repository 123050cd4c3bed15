/*
 * Builds one manager for each pair of string key and container listener class, and caches it.
 * getOrCreate finds or creates the per-key map in instanceCache, then looks up the class in that
 * map. On a miss it runs every Loader registered under the key in pairsByKey whose paired class
 * equals the requested class. Each loader fills a shared Builder, and the builder's class sets,
 * listeners and bindings become a new cached manager. registry and appContext are shared static
 * state; requireRegistry throws a NullPointerException when registry is null.
 */
package hybrid.extension;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import binding.Bindings;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ExtensionManager {

  /**
   * Loaders per key, each paired with the listener class it contributes to; getOrCreate only reads
   * this map, under the class lock.
   */
  public static final Map<String, List<Pair<Class<? extends ContainerListener>, Loader>>> pairsByKey;
  /**
   * Nested cache: key, then listener class, then built manager; the outer map is synchronized, and
   * each inner map is a Hashtable.
   */
  public static final Map<String, Map<Class<? extends ContainerListener>, ExtensionManager>> instanceCache;
  public LinkedHashSet<Listener> listeners;
  public static ExtensionSet registry;
  public HashMap<Class<? extends BaseExtension>, LinkedHashSet<Listener>> listenersByClass;
  public static Context appContext;
  public final Class<? extends ContainerListener> type;
  public HashSet<Bindings.Binding> bindings;
  @NonNull
  public final LinkedHashSet<Class<? extends BaseExtension>> dependencyClasses;
  @NonNull
  public final LinkedHashSet<Class<? extends BaseExtension>> extensionClasses;

  /**
   * The sets are stored by reference, so the Builder's own LinkedHashSets become this manager's
   * collections.
   */
  public ExtensionManager(
      Class cls,
      LinkedHashSet ll_, LinkedHashSet ll_2) {
    type = cls;
    extensionClasses = ll_;
    dependencyClasses = ll_2;
  }

  static {
    pairsByKey = new HashMap<>();
    instanceCache = Collections.synchronizedMap(new HashMap<>());
  }

  public ExtensionManager() {
    throw null;
  }

  /**
   * Returns null when no loader list exists for key, and caches nothing in that case, so a later
   * call can still build. If the list exists but no pair matches cls, a manager with empty
   * collections is built and cached. Example: with loaders for X and Y under "a", getOrCreate(X,
   * "a") runs only X's loaders and caches the result under instanceCache["a"][X].
   */
  public static ExtensionManager getOrCreate(Class cls,
      String key) {
    Map<Class<? extends ContainerListener>, ExtensionManager> byClass = instanceCache.get(key);
    if (byClass == null) {
      // The check is repeated inside the lock so two threads that both missed cannot install two
      // different per-key maps.
      synchronized (ExtensionManager.class) {
        byClass = instanceCache.get(key);
        if (byClass == null) {
          // Hashtable methods are synchronized, so the unlocked get a few lines below is
          // consistent with puts made under the lock.
          byClass = new Hashtable<>();
          instanceCache.put(key, byClass);
        }
      }
    }

    ExtensionManager cached = byClass.get(cls);
    if (cached != null) {
      return cached;
    }
    synchronized (ExtensionManager.class) {
      // A second lookup under the lock keeps two threads that both missed from building and
      // caching separate managers for the same class.
      cached = byClass.get(cls);
      if (cached != null) {
        return cached;
      }
      Builder builder = new Builder();

      List<Pair<Class<? extends ContainerListener>, Loader>> list = pairsByKey.get(key);

      if (list == null) {
        return null;
      }

      // Loaders run in list order; the builder's LinkedHashSets keep first-insertion order and
      // merge duplicates added by several loaders.
      for (Pair<Class<? extends ContainerListener>, Loader> pair2 : list) {
        if (pair2.first.equals(cls)) {
          pair2.second.load(builder);
        }
      }

      ExtensionManager extensionManager = new ExtensionManager(cls,
          builder.classes, builder.dependencies);

      extensionManager.listeners = builder.listeners;
      extensionManager.listenersByClass = builder.listenersByClass;
      extensionManager.bindings = builder.bindings;
      byClass.put(cls, extensionManager);
      return extensionManager;
    }
  }

  public static void requireRegistry() {
      Objects.requireNonNull(registry);
  }

  public static abstract class Loader {

    public abstract void load(@NonNull Builder builder);
  }

  public static interface Listener {

    void onLoaded(BaseExtension extension);
  }

  /**
   * Accumulates what the loaders contribute; its collections are handed to the manager without
   * being copied.
   */
  public static final class Builder {

    public final LinkedHashSet<Class<? extends BaseExtension>> classes = new LinkedHashSet<>();
    public final LinkedHashSet<Class<? extends BaseExtension>> dependencies = new LinkedHashSet<>();
    public final LinkedHashSet<Listener> listeners = new LinkedHashSet<>();
    public final HashMap<Class<? extends BaseExtension>, LinkedHashSet<Listener>> listenersByClass = new HashMap<>();
    public final HashSet<Bindings.Binding> bindings = new HashSet<>();

    public <T extends ContainerListener> Builder() {
    }
  }

  public static final class Marker {
  }
}
