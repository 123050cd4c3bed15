/*
 * Describes a share channel for one fixed messenger package: its icon, its localized name and
 * filtering based on whether the package is installed. It also creates a TelegramShare when asked
 * for the channel listener.
 */
package share.telegram;

import android.content.Context;

import com.renvenia.android.h.intelligence.R;

import app.share.ShareChannel;
import app.share.ShareChannelHandler;
import app.share.channel.ShareChannelListener;

import app.share2.IntentHelper;

public class TelegramShareChannel implements ShareChannel {

    private Context mContext;

    public TelegramShareChannel(Context context) {
        mContext = context;
    }

    @Override
    public String getPackageName() {
        return "org.telegram.messenger";
    }

    @Override
    public ShareChannelListener getChannel(Context context) {
        // Builds the dispatcher with the context passed in here, not the one kept from
        // construction.
        return new TelegramShare(context);
    }

    @Override
    public boolean needFiltered() {
        // Returns true exactly when the package is not installed, so the install check is repeated
        // on each call.
        return !IntentHelper.isInstalled("org.telegram.messenger");
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_telegram;
    }

    @Override
    public String getChannelName() {
        // The name is resolved through the context kept from construction, so it follows that
        // context's locale.
        return mContext.getString(R.string.share_sdk_action_telegram_share);
    }

    public ShareChannelHandler getChannelHandler() {
        // Returns null, so this channel supplies no ShareChannelHandler.
        return null;
    }
}
