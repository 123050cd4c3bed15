// Stand-in for the Lynx engine's per-view runtime options (the engine is not served; the members
// keep the engine's short names the callers use): c registers a module for this view, and
// wrappers lists the registrations in order.
package com.zenlafen.tasm;

import java.util.ArrayList;
import java.util.List;

public class LynxRuntimeOptions {
  public final List<ModuleRegistration> wrappers = new ArrayList<>();

  /** One module registration: a is the name script uses, b the module class, c its parameter. */
  public static final class ModuleRegistration {
    public final String a;
    public final Class<?> b;
    public final Object c;

    public ModuleRegistration(String a, Class<?> b, Object c) {
      this.a = a;
      this.b = b;
      this.c = c;
    }
  }

  public List<ModuleRegistration> getWrappers() {
    return wrappers;
  }

  public void c(String name, Class<?> module, Object param) {
    wrappers.add(new ModuleRegistration(name, module, param));
  }
}
