// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. Whether its network monitor is on (off:
// no monitor server config turns it on).
package network;

public final class NetApi {
    public static boolean enabled;

    private NetApi() {}
}
