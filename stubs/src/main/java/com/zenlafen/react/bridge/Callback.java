// Stand-in for the Lynx engine's script callback (the engine is a renderer no registry serves):
// the answer a UI method or module method hands back to script.
package com.zenlafen.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
