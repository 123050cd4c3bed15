// Stand-in for the Lynx engine's value-type tag of script values (the engine is not served).
package com.zenlafen.react.bridge;

public enum ReadableType {
  Null,
  Boolean,
  Int,
  Long,
  Double,
  Number,
  String,
  Map,
  Array;

  /** The tag of a plain Java value as the bridge carries it. */
  public static ReadableType of(Object value) {
    if (value == null) {
      return Null;
    }
    if (value instanceof java.lang.Boolean) {
      return Boolean;
    }
    if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
      return Int;
    }
    if (value instanceof java.lang.Number) {
      return Number;
    }
    if (value instanceof CharSequence) {
      return String;
    }
    if (value instanceof java.util.Map) {
      return Map;
    }
    return Array;
  }

  /**
   * The tag of a value read out of a map or array: there a long and a floating value keep their own
   * tags.
   */
  public static ReadableType ofEntry(Object value) {
    if (value instanceof java.lang.Long) {
      return Long;
    }
    if (value instanceof java.lang.Double || value instanceof Float) {
      return Double;
    }
    return of(value);
  }
}
