// Stand-in for the Lynx engine's tag-to-behavior registry of one view (the engine is not served).
package com.zenlafen.tasm.behavior;

import java.util.HashMap;
import java.util.Map;

public class BehaviorRegistry {
  private final Map<String, Behavior> behaviors;

  public BehaviorRegistry(Map<String, Behavior> behaviors) {
    this.behaviors = new HashMap<>(behaviors);
  }

  public void add(Behavior behavior) {
    behaviors.put(behavior.getName(), behavior);
  }

  /** The engine's short name for {@link #add(Behavior)} that builder callers use. */
  public void a(Behavior behavior) {
    add(behavior);
  }

  public Map<String, Behavior> getBehaviorMap() {
    return new HashMap<>(behaviors);
  }

  public Behavior get(String tag) {
    Behavior behavior = behaviors.get(tag);
    if (behavior == null) {
      throw new IllegalArgumentException("No behavior registered for tag '" + tag + "'");
    }
    return behavior;
  }
}
