/*
 * Callback interface with one no-argument method, onDone.
 */
package app.network.params;

public interface SessionCallback {
    void onDone();
}
