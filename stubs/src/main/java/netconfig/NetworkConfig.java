// Stand-in for the pay SDK's network options (netconfig), which no registry serves: the host its
// trade requests go to; the app sets none, so the pay flow's own host is used.
package netconfig;

public final class NetworkConfig {
    public String channel;
    public boolean hasDefaultChannel;
    public String defaultChannel;
}
