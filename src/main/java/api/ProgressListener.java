/*
 * Callback that CountingSource invokes after each read from a ProgressResponseBody.
 */
package api;

public interface ProgressListener<T> {
    void notifyDone();
}
