package app.constants;

/**
 * The constant values defined for default value.
 *
 */
public final class DefaultValues {

  /**
   * A compile-time constant is inlined into callers, so changing it means recompiling them.
   */
  public static final int ZERO = 0;
}
