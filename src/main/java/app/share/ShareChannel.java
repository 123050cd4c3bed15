package app.share;

import android.content.Context;

import app.share.channel.ShareChannelListener;

/** A share panel entry for one app: its name, icon and package, and the channel that shares to it. */
public interface ShareChannel {
    String getChannelName();

    int getChannelIcon();

    String getPackageName();

    /** True when the entry is left out of the panel. */
    boolean needFiltered();

    ShareChannelListener getChannel(Context context);
}
