// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. The event that tells its subscribers the
// network monitor is up.
package network;

public final class NetInitEvent {
}
