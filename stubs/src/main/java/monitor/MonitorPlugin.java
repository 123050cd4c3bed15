// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. A plugin the monitor runs.
package monitor;

public interface MonitorPlugin {
    boolean isOnlyMainProcess();
}
