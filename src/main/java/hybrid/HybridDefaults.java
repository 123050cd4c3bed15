/*
 * Holds a public static counter, which the static initializer only reads.
 */
package hybrid;

public final class HybridDefaults {

  public static int count;

  static {
    int defs = count;
  }
}
