// Stand-in for the network SDK's per-request options (outside SDK, not served by any registry):
// whether the client follows redirects itself or hands them back to the caller.
package melveren;

public class RequestExtraInfo {
    public boolean manualRedirect;
    public boolean followRedirect = true;
}
