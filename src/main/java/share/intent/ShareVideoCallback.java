/*
 * Completes a video load for sharing. On success it turns the loaded path into a share URI,
 * reports code 10000 and opens the system chooser with a single video stream. A missing URI or a
 * failed load reports code 10066 instead.
 */
package share.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.share.report.ShareDefaults;
import app.share.report.ShareExtraParams;
import app.share.report.ShareResult;
import app.share2.IntentHelper;
import app.share2.MediaUtils;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.panel.ShareChannelType;

import share.callback.VideoLoadCallback;

public final class ShareVideoCallback implements VideoLoadCallback {

    public final ShareContent content;

    public final Context context;

    public ShareVideoCallback(Context context, ShareContent shareContent, ShareChannelType shareChannelType) {
        this.content = shareContent;
        this.context = context;
    }

    @Override
    public final void onSuccess(String str) {
        Uri videoUri = MediaUtils.getShareUri(this.context, str, true);
        if (videoUri == null) {
            // A path that cannot become a URI is treated as a failed load, so nothing is launched
            // and success is never reported.
            onFail();
            return;
        }
        ShareResult.dispatchShareResult(10000, this.content);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("video/*");
        // Unlike the image share, this intent carries only the stream, with no subject or text
        // extras.
        intent.putExtra("android.intent.extra.STREAM", videoUri);
        ShareExtraParams shareExtraParams = this.content.getExtraParams();
        String chooserTitle;
        // Both branches leave the title empty, so the chooser always falls back to the default
        // system share string.
        if (shareExtraParams != null && shareExtraParams.shareDefaults instanceof ShareDefaults) {
            chooserTitle = null;
        } else {
            chooserTitle = "";
        }
        if (TextUtils.isEmpty(chooserTitle)) {
            chooserTitle = this.context.getString(R.string.share_sdk_action_system_share);
        }
        IntentHelper.startActivity(this.context, Intent.createChooser(intent, chooserTitle));
    }

    @Override
    public final void onFail() {
        ShareResult.dispatchShareResult(10066, this.content);
    }
}
