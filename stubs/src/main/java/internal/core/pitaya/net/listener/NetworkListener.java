// Stand-in for the on-device model SDK's network change listener
// (internal.core.pitaya.net.listener.NetworkListener; outside SDK, not served by any registry):
// told that connectivity changed, it queries the new state itself.
package internal.core.pitaya.net.listener;

public interface NetworkListener {
    void onNetworkChanged();
}
