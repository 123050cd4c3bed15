/*
 * Anything that can be cancelled through a single no-argument call.
 */
package function;

public interface Cancelable {
    void cancel();
}
