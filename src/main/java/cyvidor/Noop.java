/*
 * Holds one static method whose body is empty, so calling it does nothing.
 */
package cyvidor;

public final class Noop {
    public static void doNothing() {
    }
}
