/*
 * Describes one push adapter: its identity, its usability and its channel object.
 */
package app.push;

public interface PushAdapterInfo {
    String getClassName();

    String getName();

    boolean isAvailable();

    PushChannel getPushChannel();
}
