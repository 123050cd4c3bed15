package app.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.entity.ShareContentType;

import app.share.media.VideoShareHelper;
import app.share.report.ShareResult;
import app.share2.IntentHelper;
import app.share2.ShareHelper;

/**
 * 分享到邮件: the title is the subject, the text and link the body; a video is attached once it is
 * loaded (ShareUploadCallback).
 */
public final class ShareContentDispatcher extends ShareChannelBase {

    public ShareContentDispatcher(Context context) {
        super(context);
    }

    @Override
    public boolean share(ShareContent shareContent) {
        this.shareContent = shareContent;
        if (context == null || shareContent == null) {
            return false;
        }
        if (shareContent.getShareContentType() == ShareContentType.VIDEO && !TextUtils.isEmpty(shareContent.getVideoUrl())) {
            VideoShareHelper.shareVideo(shareContent, new ShareUploadCallback(this, shareContent));
            return true;
        }
        return dispatch(shareContent, null, false);
    }

    /** Opens the mail app, with the local file at path attached when withFile; reports 10000 or 10014. */
    public boolean dispatch(ShareContent shareContent, String path, boolean withFile) {
        Intent intent;
        if (withFile) {
            intent = new Intent(Intent.ACTION_SEND).setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_STREAM, ShareHelper.getFileUri(path));
        } else {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, shareContent.getTitle());
        StringBuilder body = new StringBuilder();
        for (String part : new String[] {shareContent.getText(), shareContent.getTargetUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                body.append(body.length() == 0 ? "" : "\n").append(part);
            }
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        boolean started = IntentHelper.tryStartActivity(context, intent);
        ShareResult.dispatchShareResult(started ? 10000 : 10014, shareContent);
        return started;
    }
}
