package app.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.ss.android.share.base.api.entity.ShareContent;

import app.share.report.ShareResult;

/**
 * 复制链接: puts the content's target URL on the clipboard. An empty URL fails with 10021.
 */
public final class CopyLinkShareChannel extends ShareChannelBase {

    public CopyLinkShareChannel(Context context) {
        super(context);
    }

    @Override
    public boolean share(ShareContent shareContent) {
        this.shareContent = shareContent;
        if (context == null || shareContent == null) {
            return false;
        }
        String link = shareContent.getTargetUrl();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (TextUtils.isEmpty(link) || clipboard == null) {
            ShareResult.dispatchShareResult(10021, shareContent);
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("", link));
        ShareResult.dispatchShareResult(10000, shareContent);
        return true;
    }
}
