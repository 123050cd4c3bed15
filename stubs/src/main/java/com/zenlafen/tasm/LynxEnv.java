// Stand-in for the Lynx engine's process-wide environment (the engine is a renderer no registry
// serves): it holds the behaviors the app registers for every Lynx view.
package com.zenlafen.tasm;

import com.zenlafen.tasm.behavior.Behavior;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LynxEnv {
  private static final LynxEnv INSTANCE = new LynxEnv();

  private final Map<String, Behavior> behaviors = new LinkedHashMap<>();

  public static LynxEnv inst() {
    return INSTANCE;
  }

  public synchronized void addBehavior(Behavior behavior) {
    behaviors.put(behavior.getName(), behavior);
  }

  public synchronized void addBehaviors(Collection<? extends Behavior> list) {
    for (Behavior behavior : list) {
      addBehavior(behavior);
    }
  }

  public synchronized Map<String, Behavior> getBehaviorMap() {
    return new LinkedHashMap<>(behaviors);
  }
}
