// Stand-in for the crash SDK's configuration (npthconfig.NpthConfig; outside SDK, not served by any
// registry): the app sets whether the SDK runs in debug mode.
package npthconfig;

public final class NpthConfig {
    public static volatile boolean debuggable;

    private NpthConfig() {
    }
}
