/*
 * Routes a ShareContent to a share channel. shareWithStrategies tries each strategy in the
 * content's strategy list until one succeeds, or uses the single strategy when the list is null or
 * empty. Each attempt goes through dispatchWithStrategy, which sends image-token shares to
 * ShareDialogHelper and everything else to dispatch. dispatch builds a channel from the content's
 * channel type and asks it to share, giving false when no channel can be built.
 */
package app.share;

import android.content.Context;

import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.entity.ShareStrategy;
import com.ss.android.share.base.api.panel.ShareChannelType;
import com.ss.android.share.base.impl.manager.ShareManager;

import app.share.channel.ShareChannelListener;
import share.image.token.ShareDialogHelper;

import java.util.Iterator;
import java.util.List;

public final class ShareChannelDispatcher {
    public static boolean shareWithStrategies(final Context context, final ShareContent shareContent) {
        // Null content skips every branch, so the result stays false.
        boolean success = false;
        ShareStrategy strategy = null;
        if (shareContent != null) {
            List<ShareStrategy> shareStrategies = shareContent.getShareStrategyList();
            // A size of zero counts as empty; the single getShareStrategy() value is then used,
            // and a null strategy is not the image token, so it reaches dispatch.
            if (shareStrategies == null || shareStrategies.size() <= 0) {
                strategy = shareContent.getShareStrategy();
                success = dispatchWithStrategy(context, shareContent, strategy);
            } else {
                // Stops at the first strategy that reports success. For example, with [image
                // token, other], a false from the token dialog moves on to dispatch; if every
                // attempt fails, the last result, false, is returned.
                for (Iterator<ShareStrategy> iterator = shareStrategies.iterator(); iterator.hasNext(); ) {
                    strategy = iterator.next();
                    success = dispatchWithStrategy(context, shareContent, strategy);
                    if (success) {
                        break;
                    }
                }
            }
        }
        return success;
    }

    /** The image token strategy shows the token dialog first; the others go straight to the channel. */
    private static boolean dispatchWithStrategy(Context context, ShareContent shareContent, ShareStrategy strategy) {
        if (strategy == ShareStrategy.SHARE_WITH_IMAGE_TOKEN) {
            // Takes the channel type from the content itself; the context is not passed on this
            // path.
            return new ShareDialogHelper().share(shareContent, shareContent.getShareChanelType());
        }
        return dispatch(context, shareContent);
    }

    /**
     * Precondition: shareContent must be non-null, because the channel lookup reads its channel
     * type before any check; a null context or channel type yields false.
     */
    public static boolean dispatch(final Context context, final ShareContent shareContent) {
        boolean success = false;
        ShareChannelListener channel = getShareChannel(context, shareContent);
        if (channel != null) {
            success = channel.share(shareContent);
        }
        return success;
    }

    private static ShareChannelListener getShareChannel(Context context, final ShareContent shareContent) {
        ShareChannelListener shareChannel = null;
        ShareChannelType shareChannelType = shareContent.getShareChanelType();
        if (context != null && shareChannelType != null) {
            // Copy link, system, email and SMS map to channels built here, wrapping the context.
            switch (shareChannelType) {
                case COPY_LINK:
                    shareChannel = new CopyLinkShareChannel(context);
                    break;

                case SYSTEM:
                    shareChannel = new SystemShareChannel(context);
                    break;

                case EMAIL:
                    shareChannel = new ShareContentDispatcher(context);
                    break;

                case SMS:
                    shareChannel = new SmsShareChannel(context);
                    break;

                // Any other type asks ShareManager for a registered factory; with no factory the
                // channel stays null and dispatch returns false.
                default:
                    ShareChannel channelFactory = ShareManager.getChannelFactory(shareChannelType);
                    if (channelFactory != null) {
                        shareChannel = channelFactory.getChannel(context);
                    }
                    break;
            }
        } else {
            shareChannel = null;
        }

        return shareChannel;
    }
}
