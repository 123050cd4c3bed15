/*
 * Declares no members or behavior of its own.
 */
package ranges;

public class RangesHolder {
}
