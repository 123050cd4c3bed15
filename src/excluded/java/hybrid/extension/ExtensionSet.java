/*
 * Holds extension classes and one factory per class, filled through Builder.add. add ignores a
 * null class and keeps classes in insertion order without duplicates. It creates the factories map
 * on first use, so that map stays null until a class is added. A repeated class keeps its original
 * position but replaces its earlier factory.
 */
package hybrid.extension;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ExtensionSet {

  public final Set<Class<? extends BaseExtension>> classes = new LinkedHashSet<>();
  public HashMap<Class<? extends BaseExtension>, ExtensionManager.Listener> factories;
  public WebContainer loader;

  public static final class Builder {

    public final ExtensionSet registry = new ExtensionSet();

    public final void add(
        Class cls, ExtensionManager.Listener factory) {
      if (cls == null) {
        return;
      }
      registry.classes.add(cls);
      if (registry.factories == null) {
        registry.factories = new HashMap<>();
      }
      registry.factories.put(cls, factory);
    }
  }
}
