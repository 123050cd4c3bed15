/*
 * Shares images and videos from a ShareContent into the Snapchat app, and rejects text, link and
 * image-with-text shares by setting an error code. canShare requires the Snapchat package to be
 * installed, enabled and at or above version code 1729; otherwise it reports 10011 and shows a
 * toast. The image and video paths first get a local file, either straight from a local path, by a
 * load through ShareImageHelper or VideoShareHelper, or by saving a bitmap. They then wrap that
 * file in a message that carries the title as caption and the target URL as attachment.
 * shareToSnapchat turns the message into a SEND intent, logs a share-start event and launches
 * Snapchat, or opens the Play Store page when the app check fails.
 */
package snapchat;

import app.share.ShareDispatcher;
import app.share.media.ShareImageHelper;
import app.share.media.VideoShareHelper;
import app.share.report.ShareResult;
import app.share2.ShareUrlUtils;
import app.share2.ToastHelper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvenia.android.h.intelligence.R;
import com.belrorix.corekit.internal.o_2;
import com.belrorix.corekit.metrics.models.CreativeKitEventBase;
import com.belrorix.corekit.metrics.models.CreativeKitShareStart;
import com.belrorix.corekit.metrics.models.KitEventBase;
import com.belrorix.corekit.metrics.models.KitPluginType;
import com.belrorix.corekit.metrics.models.KitType;
import com.belrorix.corekit.metrics.models.ServerEvent;
import com.belrorix.corekit.metrics.models.ServerEventData;
import com.belrorix.creativekit.SnapCreative;
import com.belrorix.creativekit.exceptions.SnapMediaSizeException;
import com.belrorix.creativekit.internal.SnapCreativeShareResultHandler;
import com.ss.android.share.base.api.entity.ShareContent;

import share.callback.ShareImageLoadCallback;
import share.callback.VideoLoadCallback;

import java.io.File;
import java.util.Iterator;
import java.util.Locale;

/**
 * The share methods return false after setting the inherited errorCode when they cannot start. A
 * true return only means work has started, because loads finish later in callbacks.
 */
public final class SnapchatChannel extends ShareDispatcher {

    @Override
    public final String getTargetPackage() {
        return "com.snapchat.android";
    }

    @Override
    public final boolean canShare(final ShareContent shareContent) {
        boolean supported;
        // Both conditions must hold: the application must be enabled and its versionCode at least
        // 1729. A missing package throws NameNotFoundException, which counts as unsupported.
        PackageManager packageManager = this.context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.snapchat.android", 0);
            PackageInfo packageInfo = packageManager.getPackageInfo("com.snapchat.android", 0);
            if (applicationInfo.enabled && packageInfo.versionCode >= 1729) {
                supported = true;
            } else {
                supported = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            supported = false;
        }
        // The failure is reported and shown to the user here, so a caller only has to act on the
        // false return.
        if (!supported) {
            ShareResult.dispatchShareResult(10011, shareContent);
            ToastHelper.showToastWithIcon(this.context, 206, R.string.share_sdk_toast_snapchat_not_install);
            return false;
        }
        return true;
    }

    @Override
    public final boolean shareImage(final ShareContent shareContent) {
        // Either an image URL or a bitmap is required. With neither, 10051 is set and the method
        // fails at once.
        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            this.errorCode = 10051;
            return false;
        }
        final ShareImageHelper shareImage = new ShareImageHelper();
        // When both are present the URL wins, and the bitmap is ignored.
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            // A non-HTTP URL is taken as a local file path and shared directly, with no download.
            if (!ShareUrlUtils.isHttpUrl(shareContent.getImageUrl())) {
                shareMediaFile(this.context, new File(shareContent.getImageUrl()), shareContent);
            } else {
                // HTTP images are loaded first. Success shares the resulting file, and failure
                // reports 10055 later, after this method has already returned true.
                shareImage.loadShareImage(shareContent, new ShareImageLoadCallback() {
                    @Override
                    public final void onFailure() {
                        ShareResult.dispatchShareResult(10055, shareContent);
                    }

                    @Override
                    public final void onSuccess(String filePath) {
                        SnapchatChannel snapchatChannel = SnapchatChannel.this;
                        snapchatChannel.shareMediaFile(snapchatChannel.context, new File(filePath), shareContent);
                    }
                });
            }
        } else if (shareContent.getImage() == null) {
            return false;
        } else {
            // The bitmap is written to a file. An empty path means the save failed, and false is
            // returned without setting errorCode.
            String saveBitmapWithTimestamp = ShareImageHelper.saveBitmapWithTimestamp(shareContent.getImage());
            if (TextUtils.isEmpty(saveBitmapWithTimestamp)) {
                return false;
            }
            shareMediaFile(this.context, new File(saveBitmapWithTimestamp), shareContent);
        }
        return true;
    }

    /**
     * Text, link and image-with-text shares are unsupported, and each sets its own code: 10030,
     * 10020 or 10040.
     */
    @Override
    public final boolean shareImageWithText(ShareContent shareContent) {
        this.errorCode = 10030;
        return false;
    }

    @Override
    public final boolean shareLink(ShareContent shareContent) {
        this.errorCode = 10020;
        return false;
    }

    @Override
    public final boolean shareText(ShareContent shareContent) {
        this.errorCode = 10040;
        return false;
    }

    @Override
    public final boolean shareVideo(final ShareContent shareContent) {
        // Only the video URL is checked; when it is empty, 10061 is set.
        if (TextUtils.isEmpty(shareContent.getVideoUrl())) {
            this.errorCode = 10061;
            return false;
        }
        // VideoShareHelper provides a local file path. Failure reports 10066 asynchronously.
        VideoShareHelper.shareVideo(shareContent, new VideoLoadCallback() {
            @Override
            public final void onFailure() {
                ShareResult.dispatchShareResult(10066, shareContent);
            }

            @Override
            public final void onSuccess(String filePath) {
                SnapchatChannel snapchatChannel = SnapchatChannel.this;
                File file = new File(filePath);
                gc0.a_2 mediaFactory = SnapCreative.getMediaFactory(snapchatChannel.context);
                gc0.c_2 videoMedia;
                // If building media from the file throws, 10062 is reported and no intent is sent.
                try {
                    videoMedia = mediaFactory.a(file);
                } catch (Exception e) {
                    ShareResult.dispatchShareResult(10062, shareContent);
                    return;
                }
                hc0.a_2 videoMessage = new hc0.d_2(videoMedia);
                // Title and target URL are copied only when non-empty, so shareToSnapchat later
                // leaves out the captionText and attachmentUrl extras.
                if (!TextUtils.isEmpty(shareContent.getTitle())) {
                    videoMessage.b = shareContent.getTitle();
                }
                if (!TextUtils.isEmpty(shareContent.getTargetUrl())) {
                    videoMessage.a = shareContent.getTargetUrl();
                }
                snapchatChannel.shareToSnapchat(videoMessage, shareContent);
            }
        });
        return true;
    }

    public SnapchatChannel(Context context) {
        super(context);
    }

    /**
     * File.length() returns 0 for a missing file, so such a file passes the size check below.
     */
    public final void shareMediaFile(Context context, File file, ShareContent shareContent) {
        gc0.a_2 mediaFactory = SnapCreative.getMediaFactory(context);
        gc0.b_2 imageMedia = null;
        try {
            // Media of 300MB or more is rejected
            if (file.length() >= 314572800L) {
                mediaFactory.a.b("exceptionMediaSize");
                throw new SnapMediaSizeException("Media file size should be under 300MB");
            }
            imageMedia = new gc0.b_2(file);
        } catch (SnapMediaSizeException e) {
            e.printStackTrace();
        }
        if (imageMedia != null) {
            hc0.a_2 imageMessage = new hc0.c_2(imageMedia);
            if (!TextUtils.isEmpty(shareContent.getTitle())) {
                imageMessage.b = shareContent.getTitle();
            }
            if (!TextUtils.isEmpty(shareContent.getTargetUrl())) {
                imageMessage.a = shareContent.getTargetUrl();
            }
            shareToSnapchat(imageMessage, shareContent);
        }
    }

    /**
     * Reads the client ID and context from the SnapCreative api object and builds and sends the
     * intent. It dispatches 10000 at the end of every branch.
     */
    public final void shareToSnapchat(hc0.a_2 snapMessage, ShareContent shareContent) {
        ec0.a_2 api = SnapCreative.getApi(this.context);
        // This start time feeds the sendLatency metric, which is measured after startActivity
        // returns.
        long currentTimeMillis = System.currentTimeMillis();
        String clientId = api.b;
        Context context = api.a;
        PackageManager packageManager = context.getPackageManager();
        boolean supported;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.snapchat.android", 0);
            PackageInfo packageInfo = packageManager.getPackageInfo("com.snapchat.android", 0);
            // Same installed, enabled and version check as canShare. Failing it leads to the Play
            // Store branch rather than to a toast.
            if (applicationInfo.enabled && packageInfo.versionCode >= 1729) {
                supported = true;
            } else {
                supported = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            supported = false;
        }
        if (supported) {
            api.c.b("sendIntentToApp");
            Context appContext = api.a;
            KitPluginType kitPluginType = api.g;
            boolean fromReactNative = api.h;
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setDataAndType(Uri.parse(String.format("snapchat://%s?link=%s", new Object[]{snapMessage.a(), clientId})), snapMessage.b());
            File file = snapMessage.c();
            Uri uri = null;
            // The file is passed along with the authority "<package>.fileprovider". The stream
            // extra is set only when that call returns a non-null URI.
            if (file != null) {
                uri = a2.c_2.c(appContext, file, appContext.getPackageName() + ".fileprovider");
            }
            if (uri != null) {
                intent.putExtra("android.intent.extra.STREAM", uri);
            }
            String attachmentUrl = snapMessage.a;
            if (!TextUtils.isEmpty(attachmentUrl)) {
                intent.putExtra("attachmentUrl", attachmentUrl);
            }
            String captionText = snapMessage.b;
            if (!TextUtils.isEmpty(captionText)) {
                intent.putExtra("captionText", captionText);
            }
            if (snapMessage instanceof hc0.b_2) {
                hc0.b_2 lensMessage = (hc0.b_2) snapMessage;
                if (!TextUtils.isEmpty((CharSequence) null)) {
                    intent.putExtra("lensUUID", (String) null);
                } else if (!TextUtils.isEmpty((CharSequence) null)) {
                    intent.putExtra("lensId", (String) null);
                }
                if ((!TextUtils.isEmpty((CharSequence) null) || !TextUtils.isEmpty((CharSequence) null))
                        && !TextUtils.isEmpty((CharSequence) null)) {
                    intent.putExtra("lensLaunchData", (String) null);
                }
            }
            // The plugin type is sent only when it is not NO_PLUGIN, while the React Native flag
            // is always sent.
            if (kitPluginType != KitPluginType.NO_PLUGIN) {
                intent.putExtra("kitPluginType", kitPluginType.toString());
            }
            intent.putExtra("sdk_is_from_react_native_plugin", fromReactNative);
            String packageName = appContext.getPackageName();
            PackageManager appPackageManager = appContext.getPackageManager();
            Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
            launcherIntent.setPackage(packageName);
            launcherIntent.addCategory("android.intent.category.LAUNCHER");
            Iterator<ResolveInfo> iterator = appPackageManager.queryIntentActivities(launcherIntent, 0).iterator();
            // Prefer the launcher activity's label, fall back to the application label
            String appName = null;
            // The first launcher activity of this app with a non-empty nonLocalizedLabel supplies
            // the name. If none has one, the application label is used. A failed lookup leaves
            // appName null, and CLIENT_APP_NAME is then omitted.
            while (true) {
                if (iterator.hasNext()) {
                    ResolveInfo resolveInfo = iterator.next();
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo != null && !TextUtils.isEmpty(activityInfo.nonLocalizedLabel)) {
                        appName = resolveInfo.activityInfo.nonLocalizedLabel.toString();
                        break;
                    }
                } else {
                    try {
                        ApplicationInfo appInfo = appPackageManager.getApplicationInfo(packageName, 0);
                        if (appInfo != null) {
                            CharSequence applicationLabel = appPackageManager.getApplicationLabel(appInfo);
                            if (applicationLabel != null) {
                                appName = applicationLabel.toString();
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    break;
                }
            }
            if (!TextUtils.isEmpty(appName)) {
                intent.putExtra("CLIENT_APP_NAME", appName);
            }
            // Limiting the intent to the Snapchat package means no other app can handle this SEND.
            intent.setPackage("com.snapchat.android");
            intent.putExtra("CLIENT_ID", api.b);
            intent.putExtra("KIT_VERSION", "2.1.0");
            intent.putExtra("KIT_VERSION_CODE", "42");
            intent.putExtra("deep_link_intent", true);
            if (!TextUtils.isEmpty(api.f)) {
                intent.putExtra("KIT_REDIRECT_URL", api.f);
            }
            // Snapchat can report the outcome through this broadcast PendingIntent, which targets
            // SnapCreativeShareResultHandler with request code 17.
            intent.putExtra("RESULT_INTENT", PendingIntent.getBroadcast(api.a, 17, new Intent(api.a, SnapCreativeShareResultHandler.class), 1140850688));
            intent.setFlags(335544320);
            // When no activity resolves, the method logs cannotShareContent and shows a toast
            // instead of calling startActivity.
            if (intent.resolveActivity(packageManager) != null) {
                yb0.b_2<ServerEvent> eventSink = api.d;
                fc0.a_2 eventFactory = api.e;
                zb0.a_2 kitContext = eventFactory.a;
                Locale locale = Locale.getDefault();
                // The share-start event takes its client ID, plugin type and React Native flag
                // from the kit context. A null default locale becomes an empty string.
                ServerEvent.Builder event_data = new ServerEvent.Builder().event_data(new ServerEventData.Builder().creative_kit_share_start(new CreativeKitShareStart.Builder().creative_kit_event_base(new CreativeKitEventBase.Builder().kit_event_base(new KitEventBase.Builder().kit_variant(KitType.CREATIVE_KIT).kit_variant_version("2.1.0").oauth_client_id(kitContext.a).kit_user_agent(o_2.a).locale(locale == null ? "" : locale.toString()).kit_client_timestamp_millis(System.currentTimeMillis()).kit_plugin_type(kitContext.b).is_from_react_native_plugin(kitContext.c).build()).build()).build()).build());
                // The event goes to the sink before the activity launch, and latency is recorded
                // only once startActivity has returned.
                eventSink.a(event_data.build());
                api.a.startActivity(intent);
                api.c.a(System.currentTimeMillis() - currentTimeMillis, "sendLatency");
            } else {
                api.c.b("cannotShareContent");
                Toast.makeText(api.a, R.string.snap_connect_snap_error_cannot_share_content, 0).show();
            }
        } else {
            // When Snapchat is unusable, its store page opens in a new task and the
            // sendToPlayStore count is logged.
            Uri playStoreUri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", new Object[]{"com.snapchat.android"}));
            Intent playStoreIntent = new Intent("android.intent.action.VIEW", playStoreUri);
            playStoreIntent.setFlags(268435456);
            api.a.startActivity(playStoreIntent);
            api.c.b("sendToPlayStore");
        }
        // 10000 is dispatched after the cannot-share toast and the Play Store redirect too. It
        // marks that an attempt was made, not a confirmed share.
        ShareResult.dispatchShareResult(10000, shareContent);
    }
}
