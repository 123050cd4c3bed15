// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. The parameters it hands its plugins.
package monitor;

public final class MonitorParams {
}
