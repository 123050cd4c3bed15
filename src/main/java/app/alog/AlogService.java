/*
 * Declares the single query that AlogServiceProvider forwards to a located implementation.
 */
package app.alog;

public interface AlogService {
    boolean isDebugAndUnInit();
}
