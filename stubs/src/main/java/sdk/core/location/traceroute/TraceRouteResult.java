// Stand-in for the location SDK's trace-route result (not served): the type its callback receives; no member is read.
package sdk.core.location.traceroute;

public class TraceRouteResult {
}
