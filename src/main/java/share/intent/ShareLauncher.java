/*
 * This is the entry point for an intent-based share. With non-null content it builds the chooser
 * task, runs it synchronously on the calling thread and returns true. Null content returns false
 * and does nothing else.
 */
package share.intent;

import android.content.Context;
import android.net.Uri;

import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.panel.ShareChannelType;

import java.util.ArrayList;

public final class ShareLauncher {

    public static boolean startShare(Context context, ShareContent content, ShareChannelType channelType, ArrayList<Uri> imageUris) {
        if (content == null) {
            return false;
        }
        ShareImageIntentTask startTask = new ShareImageIntentTask(context, content, channelType, imageUris);
        startTask.run();
        return true;
    }
}
