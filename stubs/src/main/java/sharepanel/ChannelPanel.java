// Stand-in for the share SDK's single-channel panel (the share SDK is not served): a panel that
// shares straight to one channel instead of listing them all.
package sharepanel;

public class ChannelPanel {
    public final String channel;

    public ChannelPanel(String channel) {
        this.channel = channel;
    }
}
