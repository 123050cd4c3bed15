package app.share.channel;

import com.ss.android.share.base.api.entity.ShareContent;

/** A share channel: shares the content, true when the share was started. */
public interface ShareChannelListener {
    boolean share(ShareContent shareContent);
}
