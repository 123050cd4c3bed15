/*
 * Finishes an image load for a share. On success it turns the loaded path into a share URI,
 * appends it to the caller's URI list and starts the share. On failure it only reports result code
 * 10055.
 */
package share.intent;

import android.content.Context;
import android.net.Uri;

import app.share.report.ShareResult;
import app.share2.MediaUtils;

import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.panel.ShareChannelType;

import java.util.ArrayList;

import share.callback.ShareImageLoadCallback;

public final class ShareImageCallback implements ShareImageLoadCallback {

    public final Context context;

    public final ArrayList<Uri> imageUris;

    public final ShareChannelType channelType;

    public final ShareContent content;

    public ShareImageCallback(Context context, ShareContent shareContent, ShareChannelType shareChannelType, ArrayList<Uri> arrayList) {
        this.context = context;
        this.imageUris = arrayList;
        this.channelType = shareChannelType;
        this.content = shareContent;
    }

    @Override
    public final void onSuccess(String str) {
        Uri uri = MediaUtils.getShareUri(this.context, str, false);
        // A null URI is skipped, but the share still starts with whatever the list already holds.
        // An empty list leads to a plain-text share.
        if (uri != null) {
            this.imageUris.add(uri);
        }
        ShareLauncher.startShare(this.context, this.content, this.channelType, this.imageUris);
    }

    @Override
    public final void onFail() {
        ShareResult.dispatchShareResult(10055, this.content);
    }
}
