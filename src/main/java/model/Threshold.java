/*
 * Keeps a changeable static threshold, 4 at start, for level checks to compare against.
 */
package model;

public final class Threshold {
  public static int threshold = 4;

  static {
    new Defaults();
  }

  public static final boolean meetsThreshold(int level) {
    // Returns true when level is at least threshold: with 4, level 3 gives false and level 6 gives
    // true.
    return level >= threshold;
  }

  public static final void checkLevel6() {
    if (meetsThreshold(6)) {
    }
  }

  public static final void checkLevel4() {
    if (meetsThreshold(4)) {
    }
  }

  public static final void checkLevel3() {
    if (meetsThreshold(3)) {
    }
  }

  public static final class Defaults {}
}
