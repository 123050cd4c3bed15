package app.player.api;

/**
 * Told when the player layer's host starts and stops.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();
}
