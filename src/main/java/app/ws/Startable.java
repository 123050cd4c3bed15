/*
 * Single-method contract for objects started with no arguments and no result.
 */
package app.ws;

public interface Startable {
    void start();
}
