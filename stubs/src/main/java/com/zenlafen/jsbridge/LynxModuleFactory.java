// Stand-in for the Lynx engine's table of native modules (the engine is not served): modules are
// registered by name with their class and parameter; b(name) makes the module on first use, with
// the factory's context, and keeps it.
package com.zenlafen.jsbridge;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class LynxModuleFactory {
  private final Context context;
  private final Map<String, Registration> registrations = new HashMap<>();
  private final Map<String, LynxModuleWrapper> modules = new HashMap<>();

  private static final class Registration {
    final Class<?> module;
    final Object param;

    Registration(Class<?> module, Object param) {
      this.module = module;
      this.param = param;
    }
  }

  public LynxModuleFactory(Context context) {
    this.context = context;
  }

  public synchronized void registerModule(String name, Class<?> module, Object param) {
    registrations.put(name, new Registration(module, param));
    modules.remove(name);
  }

  /** The module registered under the name, made on first use; null when none is registered. */
  public synchronized LynxModuleWrapper b(String name) {
    LynxModuleWrapper wrapper = modules.get(name);
    if (wrapper != null) {
      return wrapper;
    }
    Registration registration = registrations.get(name);
    if (registration == null) {
      return null;
    }
    Object module;
    try {
      try {
        module = registration.module.getConstructor(Context.class, Object.class).newInstance(context, registration.param);
      } catch (NoSuchMethodException e) {
        module = registration.module.getConstructor(Context.class).newInstance(context);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Module '" + name + "' cannot be created", e);
    }
    wrapper = new LynxModuleWrapper(name, (LynxModule) module);
    modules.put(name, wrapper);
    return wrapper;
  }
}
