package app.player.api;

/**
 * The play session and device the player layer reports under.
 */
public interface SessionInfoProvider {
    void getCurrentSessionId();

    void reset();

    void getServerDeviceId();
}
