/*
 * Builds and opens the system share chooser synchronously. The intent action and MIME type follow
 * the number of image URIs, and the subject and text come from the content. Result code 10000 is
 * reported just before the chooser starts.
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

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.panel.ShareChannelType;

import java.net.URLConnection;
import java.util.ArrayList;

public final class ShareImageIntentTask implements Runnable {

    public final ArrayList<Uri> imageUris;

    public final ShareContent content;

    public final Context context;

    public ShareImageIntentTask(Context context, ShareContent shareContent, ShareChannelType shareChannelType, ArrayList<Uri> arrayList) {
        this.imageUris = arrayList;
        this.content = shareContent;
        this.context = context;
    }

    @Override
    public final void run() {
        String str;
        Intent intent = new Intent();
        // With no images the share is plain text. With one image it is sent as a single stream,
        // and with two or more the multiple-send action uses the generic image type.
        if (this.imageUris == null || this.imageUris.size() <= 0) {
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
        } else if (this.imageUris.size() == 1) {
            intent.setAction("android.intent.action.SEND");
            String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(this.imageUris.get(0).toString());
            if (contentTypeFor == null || contentTypeFor.length() <= 0) {
                contentTypeFor = "image/*";
            }
            intent.setType(contentTypeFor);
            intent.putExtra("android.intent.extra.STREAM", this.imageUris.get(0));
        } else {
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", this.imageUris);
            intent.setType("image/*");
        }
        ShareExtraParams shareExtraParams = this.content.getExtraParams();
        String shareText;
        // Either branch leaves shareText empty (null or ""), so each later check takes its
        // empty-text path: the chooser title comes from the string resource, and the subject and
        // text come from the content.
        if (shareExtraParams != null && shareExtraParams.shareDefaults instanceof ShareDefaults) {
            shareText = null;
        } else {
            shareText = "";
        }
        String chooserTitle = TextUtils.isEmpty(shareText)
                ? this.context.getString(R.string.share_sdk_action_system_share)
                : shareText;
        if (!TextUtils.isEmpty(shareText)) {
            intent.putExtra("android.intent.extra.SUBJECT", shareText);
        } else if (!TextUtils.isEmpty(this.content.getTitle())) {
            intent.putExtra("android.intent.extra.SUBJECT", this.content.getTitle());
        }
        if (!TextUtils.isEmpty(shareText)) {
            intent.putExtra("android.intent.extra.TEXT", shareText);
            intent.putExtra("Kdescription", shareText);
        } else {
            Context context = this.context;
            String title = this.content.getTitle();
            String targetUrl = this.content.getTargetUrl();
            // A null title or URL becomes an empty string, so String.format does not insert the
            // word null.
            if (title == null) {
                title = "";
            }
            if (targetUrl == null) {
                targetUrl = "";
            }
            // Titles of 70 or more characters keep their first 70 and get an ellipsis. An
            // 80-character title becomes 73 characters, and so does one of exactly 70, which loses
            // nothing but still gains the ellipsis.
            if (title.length() >= 70) {
                StringBuilder sb = new StringBuilder();
                sb.append(title.substring(0, 70));
                sb.append("...");
                str = sb.toString();
            } else {
                str = title;
            }
            // The format resource takes the shortened title and the target URL as its two
            // arguments. The same text goes into both the standard text extra and the Kdescription
            // extra.
            String format = String.format(context.getString(R.string.share_sdk_system_share_fmt_new2), str, targetUrl);
            intent.putExtra("android.intent.extra.TEXT", format);
            intent.putExtra("Kdescription", format);
        }
        // Success is reported before the chooser opens, so it is reported whether or not the user
        // picks a target.
        ShareResult.dispatchShareResult(10000, this.content);
        IntentHelper.startActivity(this.context, Intent.createChooser(intent, chooserTitle));
    }
}
