/*
 * Supplies a boolean value on demand, taking no arguments at all.
 */
package function;

public interface BooleanProvider {
    boolean getAsBoolean();
}
