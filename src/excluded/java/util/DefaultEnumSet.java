/*
 * Final subclass of MathUtils that adds no members of its own.
 */
package util;

public final class DefaultEnumSet extends MathUtils {
}
