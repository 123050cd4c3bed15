/*
 * Shares content through the system share flow, choosing the path by the content's system share
 * type rather than its content type. Text and unlisted types go straight to ShareLauncher. Images
 * and videos at remote URLs are loaded first, and the callback objects launch the share, so those
 * paths return true early; local images become URIs passed in a list. Files go to shareFile, which
 * either sends a local file through a chooser or downloads a remote one behind a cancellable
 * progress dialog. That dialog comes from the content, the controller's factory or ShareManager's
 * default factory, in that order.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.panel.ShareChannelType;
import com.ss.android.share.base.impl.manager.ShareManager;

import share.ShareController;
import share.config.DownloadDialogFactory;
import share.dialog.CancellableDialog;
import share.intent.ShareImageCallback;
import share.intent.ShareLauncher;
import share.intent.ShareVideoCallback;
import app.share.media.ShareConstants;
import app.share.media.ShareDownloadCancelListener;
import app.share.media.ShareImageHelper;
import app.share.media.ShareImageTask;
import app.share.media.VideoShareHelper;
import app.share.report.ShareDefaults;
import app.share.report.ShareExtraParams;
import app.share.report.ShareResult;
import app.share2.IntentHelper;
import app.share2.MediaUtils;
import app.share2.ShareHelper;
import app.share2.ShareUrlUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 系统分享渠道
 * 具体支持类型按照 ShareContent.getSystemShareType() 来区分具体分享的内容类型
 */
public final class SystemShareChannel extends ShareChannelBase {

    public SystemShareChannel(final Context context) {
        super(context);
    }

    @Override
    public boolean share(final ShareContent shareContent) {
        this.shareContent = shareContent;
        final Context context = this.context;
        // The channel type is always SYSTEM here, whatever type the content itself carries.
        final ShareChannelType shareChannelType = ShareChannelType.SYSTEM;

        if (context == null || shareContent == null) {
            return false;
        }

        boolean success = false;

        // A null system share type would throw NullPointerException when switched on.
        switch (shareContent.getSystemShareType()) {
            case TEXT:
                success = ShareLauncher.startShare(context, shareContent, shareChannelType, null);
                break;

            case IMAGE:
            case TEXT_IMAGE:
                // Image URIs handed to ShareLauncher; the list stays empty when there is no image
                // URL or a local path cannot be resolved, and the share still launches.
                ArrayList<Uri> weChatShareImages = new ArrayList<>();
                if(!TextUtils.isEmpty(shareContent.getImageUrl())) {
                    if(ShareUrlUtils.isHttpUrl(shareContent.getImageUrl())) {
                        // Remote images: the callback receives the list and launches after
                        // loading, so true here means only that loading began.
                        new ShareImageHelper().loadShareImage(shareContent,
                                new ShareImageCallback(context, shareContent,
                                    shareChannelType, weChatShareImages));
                        return true;
                    }else {
                        // Local image path turned into a shareable URI; a null result leaves the
                        // list empty.
                        Uri mediaUri = MediaUtils.getShareUri(context,
                                shareContent.getImageUrl(), false);
                        if (mediaUri != null) {
                            weChatShareImages.add(mediaUri);
                        }
                        success = ShareLauncher.startShare(context, shareContent, shareChannelType,
                                weChatShareImages);
                    }
                }else{
                    // With no image URL, the share launches with the empty list.
                    success = ShareLauncher.startShare(context, shareContent, shareChannelType,
                            weChatShareImages);
                }
                break;

            case VIDEO:
                // A video URL hands off to VideoShareHelper with a launching callback; without
                // one, the share launches with no media.
                if(!TextUtils.isEmpty(shareContent.getVideoUrl())) {
                    VideoShareHelper.shareVideo(shareContent,
                            new ShareVideoCallback(context, shareContent, shareChannelType));
                    return true;
                }else {
                    success = ShareLauncher.startShare(context, shareContent, shareChannelType,
                            null);
                }
                break;
            case FILE:
                success = shareFile(context, shareContent, shareChannelType);
                break;
            default:
                success = ShareLauncher.startShare(context, shareContent, shareChannelType, null);
                break;
        }
        return success;
    }

    /**
     * Needs both a file URL and a file name, else falls back to a plain launch without media.
     * Every other path returns true, whether or not anything launches; code 10073 is reported when
     * no top activity is available.
     */
    private boolean shareFile(Context context, final ShareContent shareContent,
                              final ShareChannelType shareChannelType) {
        if (!TextUtils.isEmpty(shareContent.getFileUrl())
                && !TextUtils.isEmpty(shareContent.getFileName())) {
            int flag = ShareConstants.Defaults.defaultValue;
            String fileUrl = shareContent.getFileUrl();
            if (!TextUtils.isEmpty(fileUrl)) {
                ShareController shareController = ShareController.InstanceHolder.INSTANCE;
                // A top activity is needed for both the local and the remote branch; without one,
                // control drops to the 10073 report below.
                if (shareController.getTopActivity() != null) {
                    // Non-HTTP URLs are local paths, sent directly through a chooser.
                    if (!ShareUrlUtils.isHttpUrl(fileUrl)) {
                        if (!TextUtils.isEmpty(shareContent.getFileUrl())) {
                            String imagePath = shareContent.getFileUrl();
                            // Reported as 10000 before the chooser opens, whatever the launch
                            // outcome.
                            ShareResult.dispatchShareResult(10000, shareContent);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            // Any MIME type is allowed, since the file's kind is not known here.
                            intent.setType("*/*");
                            Uri imageFileUri = ShareHelper.getFileUri(imagePath);
                            intent.putExtra(Intent.EXTRA_STREAM, imageFileUri);
                            String chooserTitle = null;
                            ShareExtraParams shareExtraParams = shareContent.getExtraParams();
                            if (shareExtraParams == null
                                    || !(shareExtraParams.shareDefaults instanceof ShareDefaults)) {
                                chooserTitle = "";
                            }
                            // A null or empty title falls back to the system-share resource
                            // string.
                            if (TextUtils.isEmpty(chooserTitle)) {
                                chooserTitle = context.getString(R.string.share_sdk_action_system_share);
                            }
                            IntentHelper.tryStartActivity(context,
                                    Intent.createChooser(intent, chooserTitle));
                            // True is returned without checking whether the chooser started.
                            return true;
                        }
                        ShareResult.dispatchShareResult(10073, shareContent);
                        return true;
                    }

                    // Remote file: the top activity is read again to host the progress dialog.
                    Activity activity = shareController.getTopActivity();
                    if (!TextUtils.isEmpty(shareContent.getFileUrl()) && activity != null) {
                        CancellableDialog dialog = shareContent.getDownloadProgressDialog();
                        // Dialog lookup order: one supplied on the content, then the controller's
                        // factory, then ShareManager's default factory.
                        if (dialog == null) {
                            DownloadDialogFactory downloadDialogFactory =
                                    shareController.downloadDialogFactory;
                            if (downloadDialogFactory != null) {
                                dialog = downloadDialogFactory.getDownloadProgressDialog(activity);
                            }
                            if (dialog == null) {
                                DownloadDialogFactory defaultDialogFactory = ShareManager.getDownloadDialogFactory();
                                if (defaultDialogFactory != null) {
                                    dialog = defaultDialogFactory.getDownloadProgressDialog(activity);
                                }
                            }
                        }
                        // With no dialog available, nothing is downloaded or reported, and the
                        // method still returns true.
                        if (dialog == null) {
                            return true;
                        }

                        WeakReference<CancellableDialog> dialogReference = new WeakReference(dialog);
                        // The same temp key, file name and URL go to both the cancel listener and
                        // the background task, so both receive identical identifiers.
                        String tempCacheKey = MediaUtils.createTempKey();
                        String fileName = shareContent.getFileName();
                        String downloadUrl = shareContent.getFileUrl();
                        dialog.setOnCancelListener(new
                                ShareDownloadCancelListener(shareContent, fileName,
                                        tempCacheKey, downloadUrl));
                        // The task is handed to ShareController.runInBackground; true means only
                        // that it was handed off.
                        ShareController.runInBackground(new
                                ShareImageTask(shareContent, fileName,
                                        tempCacheKey, downloadUrl));
                        return true;
                    }
                }
            }
            // Reached when no top activity was found, or when the second read returned null;
            // reports 10073 and still returns true.
            ShareResult.dispatchShareResult(10073, shareContent);
            return true;
        } else {
            // A missing file URL or name falls back to a plain system share with no media.
            return ShareLauncher.startShare(context, shareContent, shareChannelType, null);
        }
    }
}
