/*
 * Holds a default integer of 0 and an empty nested Placeholder class.
 */
package com.bytedance.hybrid.spark;

public final class SparkConstants {
  public static final int DEFAULT_VALUE = 0;

  public static final class Placeholder {
  }
}
