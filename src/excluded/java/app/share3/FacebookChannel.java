/*
 * Describes the Facebook share target. Its label comes from a string resource through the stored
 * context, and its icon from a drawable. It is filtered out whenever the Facebook app package is
 * not installed. Each call builds a new share listener or handler.
 */
package app.share3;

import android.content.Context;

import com.renvenia.android.h.intelligence.R;

import app.share2.IntentHelper;
import app.share.ShareChannel;
import app.share.ShareChannelHandler;
import app.share.channel.ShareChannelListener;

public class FacebookChannel implements ShareChannel {
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private Context mContext;

    public FacebookChannel(Context context) {
        mContext = context;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_facebook_share);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_item_facebook;
    }

    @Override
    public String getPackageName() {
        return FACEBOOK_PACKAGE;
    }

    @Override
    public boolean needFiltered() {
        return !IntentHelper.isInstalled(FACEBOOK_PACKAGE);
    }

    @Override
    public ShareChannelListener getChannel(Context context) {
        // Uses the argument context, not the one stored at construction.
        return new FacebookShareChannel(context);
    }

    public ShareChannelHandler getChannelHandler() {
        return new FacebookChannelHandler();
    }
}
