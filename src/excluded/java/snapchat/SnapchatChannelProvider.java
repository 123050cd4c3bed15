/*
 * Registers Snapchat as a share channel. It supplies the channel's label and icon, hides the
 * channel when the Snapchat package is not installed, and creates a new SnapchatChannel on each
 * getChannel call.
 */
package snapchat;

import android.content.Context;

import com.renvenia.android.h.intelligence.R;

import channel.ShareChannel;
import channel.ShareChannelHandler;
import app.share.channel.ShareChannelListener;

import app.share2.IntentHelper;

public class SnapchatChannelProvider implements ShareChannel {
    /**
     * The stored context is used only to resolve the channel name string.
     */
    private Context mContext;

    public SnapchatChannelProvider(Context context) {
        mContext = context;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_snapchat_share);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_item_snapchat;
    }

    @Override
    public boolean needFiltered() {
        return !IntentHelper.isAppInstalled("com.snapchat.android");
    }

    @Override
    public ShareChannelListener getChannel(Context context) {
        return new SnapchatChannel(context);
    }

    /**
     * Returns null, so this channel provides no separate handler.
     */
    public ShareChannelHandler getChannelHandler() {
        return null;
    }

    @Override
    public String getPackageName() {
        return "com.snapchat.android";
    }
}
