/*
 * Callback with no arguments and no result, run for its side effects.
 */
package function;

public interface Action {
    void run();
}
