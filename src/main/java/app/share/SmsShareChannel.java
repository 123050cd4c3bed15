/*
 * Shares content through an ACTION_SEND intent aimed at the default SMS app when the device
 * reports one. share chooses text, image with or without formatted text, or video by content type.
 * Unlisted types try image with text, then text, then image alone, then video, stopping at the
 * first success. Remote image and video loads finish later in callbacks, so those paths return
 * true once loading starts and launch the intent from the callback. Each launch path reports
 * result code 10000 through ShareResult before starting the activity.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.entity.ShareContentType;

import share.callback.ShareImageLoadCallback;
import share.callback.VideoLoadCallback;
import app.share.media.ShareImageHelper;
import app.share.media.VideoShareHelper;
import app.share.report.ShareResult;
import app.share2.IntentHelper;
import app.share2.ShareHelper;
import app.share2.ShareUrlUtils;

/**
 * 分享到短信。
 */
public final class SmsShareChannel extends ShareChannelBase {
    public SmsShareChannel(Context context) {
        super(context);
    }

    @Override
    public final boolean share(final ShareContent shareContent) {
        // The field is set before the null check, so it holds whatever was passed, even null.
        this.shareContent = shareContent;
        if (context == null || shareContent == null) {
            return false;
        }

        final ShareContentType shareContentType = shareContent.getShareContentType();
        // A null content type would throw NullPointerException here, since switching on an enum
        // dereferences it.
        switch (shareContentType) {
            case TEXT:
                return shareText(shareContent);

            case TEXT_IMAGE:
                return shareImage(shareContent, true);

            case IMAGE:
                return shareImage(shareContent, false);

            case VIDEO:
                return shareVideo(shareContent);

            default:
                // On Motorola devices whose system share type is TEXT, only plain text is sent and
                // the image attempts are skipped.
                if (Build.BRAND.equalsIgnoreCase("motorola") && shareContent.getSystemShareType() == ShareContentType.TEXT) {
                    return shareText(shareContent);
                }
                // Any image URL makes shareImage return true, even while a download is still
                // pending, which ends the chain; shareText returns the launch result, so later
                // attempts run only when that launch fails.
                boolean success = false;
                if (shareImage(shareContent, true)) {
                    success = true;
                } else if (shareText(shareContent)) {
                    success = true;
                } else if (shareImage(shareContent, false)) {
                    success = true;
                } else if (shareVideo(shareContent)) {
                    success = true;
                }
                return success;
        }
    }

    /**
     * Fills the resource format with title then URL, turning each null into an empty string first
     * so the format never receives null.
     */
    public final String formatShareText(String shareTitle, String targetUrl) {
        String title = shareTitle;
        if (title == null) {
            title = "";
        }
        String url = targetUrl;
        if (url == null) {
            url = "";
        }
        return String.format(context.getString(R.string.share_sdk_system_share_fmt_new2), title, url);
    }

    public final boolean shareImage(final ShareContent shareContent, final boolean withText) {
        // An empty image URL makes this path decline with false, letting share fall back to
        // another form.
        if (TextUtils.isEmpty(shareContent.getImageUrl())) {
            return false;
        }

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // With no default SMS app reported, no package is set and the intent is not tied to one
        // app.
        String smsPkgName = Telephony.Sms.getDefaultSmsPackage(context);
        if (smsPkgName != null) {
            intent.setPackage(smsPkgName);
        }

        if (withText) {
            String shareTitle = shareContent.getTitle();
            String targetUrl = shareContent.getTargetUrl();
            String content = formatShareText(shareTitle, targetUrl);
            intent.putExtra(Intent.EXTRA_TEXT, content);
        }

        // Non-HTTP image URLs are treated as local paths and sent at once; the return value is the
        // launch result.
        if(!ShareUrlUtils.isHttpUrl(shareContent.getImageUrl())) {
            //本地路径，不用下载图片了
            final Uri imageFileUri = ShareHelper.getFileUri(shareContent.getImageUrl());
            intent.putExtra(Intent.EXTRA_STREAM, imageFileUri);
            // The result is reported before the launch, so it is sent even if no activity starts.
            ShareResult.dispatchShareResult(10000, shareContent);
            return IntentHelper.tryStartActivity(context, intent);
        }

        // HTTP images are downloaded first; the stream is attached and the intent launched in
        // onSuccess, while onFail does nothing.
        new ShareImageHelper().loadShareImage(shareContent, new ShareImageLoadCallback() {
            @Override
            public void onSuccess(final String filePath) {
                final Uri imageFileUri = ShareHelper.getFileUri(filePath);
                intent.putExtra(Intent.EXTRA_STREAM, imageFileUri);
                ShareResult.dispatchShareResult(10000, shareContent);
                IntentHelper.tryStartActivity(context, intent);
            }

            @Override
            public void onFail() {
            }
        });
        // True only means the download began; a later failure never reaches the caller.
        return true;
    }

    /**
     * Always attempts a launch; the return is tryStartActivity's result, after reporting 10000.
     */
    public final boolean shareText(final ShareContent shareContent) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String shareTitle = shareContent.getTitle();
        String targetUrl = shareContent.getTargetUrl();
        String content = formatShareText(shareTitle, targetUrl);
        intent.putExtra(Intent.EXTRA_TEXT, content);

        String smsPkgName = Telephony.Sms.getDefaultSmsPackage(context);
        if (smsPkgName != null) {
            intent.setPackage(smsPkgName);
        }

        ShareResult.dispatchShareResult(10000, shareContent);
        return IntentHelper.tryStartActivity(context, intent);
    }

    public final boolean shareVideo(final ShareContent shareContent){
        // An empty video URL returns false so the fallback chain in share can move on.
        if (TextUtils.isEmpty(shareContent.getVideoUrl())) {
            return false;
        }

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        String smsPkgName = Telephony.Sms.getDefaultSmsPackage(context);
        if (smsPkgName != null) {
            intent.setPackage(smsPkgName);
        }

        // VideoShareHelper fetches the file; the stream is attached in onSuccess, and onFail drops
        // the share silently.
        VideoShareHelper.shareVideo(shareContent, new VideoLoadCallback() {
            @Override
            public void onSuccess(String filePath) {
                final Uri imageFileUri = ShareHelper.getFileUri(filePath);
                intent.putExtra(Intent.EXTRA_STREAM, imageFileUri);
                ShareResult.dispatchShareResult(10000, shareContent);
                IntentHelper.tryStartActivity(context, intent);
            }

            @Override
            public void onFail() {
            }
        });

        // Returned before the video is ready, so true only means the fetch was started.
        return true;
    }
}
