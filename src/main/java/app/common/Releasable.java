/*
 * Single-method contract: release(), taking no arguments and returning nothing.
 */
package app.common;

public interface Releasable {
    void release();
}
