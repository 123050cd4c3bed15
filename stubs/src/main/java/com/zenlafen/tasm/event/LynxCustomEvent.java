// Stand-in for the Lynx engine's custom element event (the engine is a renderer no registry
// serves): an event named by an element, addressed by the element's sign, with its detail values.
package com.zenlafen.tasm.event;

import java.util.Collections;
import java.util.Map;

public class LynxCustomEvent {
  private final int sign;
  private final String name;
  private final Map<String, Object> params;

  public LynxCustomEvent(int sign, String name) {
    this(sign, name, null);
  }

  public LynxCustomEvent(int sign, String name, Map<String, ?> params) {
    this.sign = sign;
    this.name = name;
    this.params = params == null ? Collections.emptyMap() : Collections.unmodifiableMap(params);
  }

  public int getSign() {
    return sign;
  }

  public String getName() {
    return name;
  }

  public Map<String, Object> getParams() {
    return params;
  }

  /** The key script reads the params under. */
  public String paramsName() {
    return "params";
  }
}
