// Stand-in for the Lynx engine's untyped script value (the engine is not served): one prop or
// parameter value whose type is known only at run time.
package com.zenlafen.react.bridge;

public final class Dynamic {
  private final Object value;

  public Dynamic(Object value) {
    this.value = value;
  }

  public ReadableType getType() {
    return ReadableType.of(value);
  }

  public boolean isNull() {
    return value == null;
  }

  public String asString() {
    return value == null ? null : value.toString();
  }

  public double asDouble() {
    return ((Number) value).doubleValue();
  }

  public int asInt() {
    return ((Number) value).intValue();
  }

  public boolean asBoolean() {
    return (Boolean) value;
  }
}
