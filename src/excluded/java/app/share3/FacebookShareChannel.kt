/*
 * Shares images, links and videos to the Facebook app through the SDK share dialog, and refuses
 * text-only shares with an error code. Each share method checks its input and sets errorCode
 * before returning false, or turns the content into an SDK content object and passes it to
 * showShareDialog. showShareDialog shows the dialog on the top activity and wires callback so that
 * onShareResult reports the outcome. It may also arm a main-thread timeout that reports a separate
 * code and closes the Facebook activity if its page never finished loading. The done flag, and the
 * clearing of the manager's eventCallBack after each report, keep a later report from reaching the
 * same callback.
 */
package app.share3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.share.ShareDispatcher
import com.bytedance.bpea.basics.DataflowID
import com.bytedance.tpsw.bpea.facebook.DataflowAPI
import com.renvenia.android.h.intelligence.R
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.share.widget.ShareDialog
import com.ss.android.share.base.api.entity.ShareContent
import com.ss.android.share.base.api.panel.ShareChannelType
import com.ss.android.share.base.impl.manager.ShareSdkManager
import event.IShareEventCallBack
import fbcallback.ShareCallback
import java.lang.reflect.Field
import loader.ImageLoadCallback
import loader.VideoLoadCallback
import app.share.media.ImageLoadCallbackImpl
import app.share.media.VideoShareHelper
import app.platform.PlatformVersions
import report.ShareResult
import share.ShareController
import sharemodel.ShareAlbumContent
import sharemodel.ShareContent2
import sharemodel.ShareLinkContent
import sharemodel.SharePhotoContent
import sharemodel.ShareVideo
import sharemodel.ShareVideoContent
import sharer.SharerResult
import app.share2.IntentHelper
import app.share2.MediaUtils
import app.share2.ShareHelper
import app.share2.ShareProgressHelper
import app.share2.ShareUrlUtils
import app.share2.ToastHelper

class FacebookShareChannel(context: Context) : ShareDispatcher(context) {
    /**
     * Created once per instance and passed to every dialog this instance shows.
     */
    val callbackManager: CallbackManagerImpl = CallbackManagerImpl()
    /**
     * Created lazily on the main looper by the first showShareDialog that arms a timeout, then
     * reused for later ones.
     */
    var handler: Handler? = null
    /**
     * Set true by onShareResult and reset to false when a timeout is armed; the timeout runnable
     * does nothing once it is true.
     */
    var done = false // 弹窗是否完成

    /**
     * Always true; each share method does its own checks and signals refusal through its return
     * value and errorCode.
     */
    override fun canShare(content: ShareContent): Boolean {
        return true
    }

    override fun shareText(content: ShareContent): Boolean {
        // FB不支持分享文字
        errorCode = 10030
        return false
    }

    /**
     * Returns false only for the three precondition failures below. Once a bitmap source is chosen
     * it returns true, and any later failure goes through ShareResult.finishReport instead of
     * errorCode.
     */
    override fun shareImage(content: ShareContent): Boolean {
        if (!IntentHelper.isAppInstalled("com.facebook.katana")) {
            errorCode = 10011
            ToastHelper.showToastWithIcon(
                context, 200, R.string.share_sdk_toast_facebook_not_install)
            return false
        }

        // Either an image URL or an in-memory bitmap is needed; when both are present, the URL is
        // used below.
        if (TextUtils.isEmpty(content.imageUrl) && content.image == null) {
            errorCode = 10051
            return false
        }

        // An empty version list shows a toast and returns false, but unlike the install check it
        // leaves errorCode unchanged.
        val versions = PlatformVersions.getVersions()
        if (versions.size <= 0) {
            ToastHelper.showToastWithIcon(
                context, 201, R.string.share_sdk_toast_facebook_not_open)
            return false
        }

        val callback: ImageLoadCallback = object : ImageLoadCallback {
            override fun onSuccess(result: Bitmap?) {
                // A recycled bitmap can no longer be used, so it is reported with 10052 just like
                // a missing one.
                if (result == null || result.isRecycled) {
                    ShareResult.finishReport(10052, content)
                    return
                }

                val sbb1: SharePhotoContent.Builder = SharePhotoContent.Builder()
                sbb1.bitmap = result
                val photo: SharePhotoContent = SharePhotoContent(sbb1)
                val sbb2: ShareAlbumContent.Builder = ShareAlbumContent.Builder()
                // The photo is copied into a fresh builder via readFrom, and that copy, not the
                // original, becomes the album's single photo.
                val sb: SharePhotoContent.Builder = SharePhotoContent.Builder().readFrom(photo)

                val shareContent: SharePhotoContent = SharePhotoContent(sb)
                sbb2.photos.add(shareContent)
                showShareDialog(ShareAlbumContent(sbb2))
            }

            override fun onFailure() {
                ShareResult.finishReport(10055, content)
            }
        }

        val controller: ShareController = ShareController.Holder.INSTANCE
        val activity: Activity? = controller.getTopActivity()
        if (activity != null) {
            val imageUrl: String? = content.imageUrl
            if (!TextUtils.isEmpty(imageUrl)) {
                // A non-HTTP URL is decoded synchronously on the calling thread, so onSuccess or
                // onFailure runs before this method returns.
                if (!ShareUrlUtils.isHttpUrl(imageUrl)) {
                    val bitmap: Bitmap? = MediaUtils.decodeBitmap(imageUrl)
                    if (bitmap != null) {
                        callback.onSuccess(bitmap)
                    } else {
                        callback.onFailure()
                    }
                    return true
                } else {
                    // The progress indicator is shown before the asynchronous load starts, and the
                    // loaded bitmap reaches callback through ImageLoadCallbackImpl.
                    ShareProgressHelper.showProgress(content)
                    controller.loadBitmap(imageUrl, ImageLoadCallbackImpl(callback, activity))
                    return true
                }
            } else {
                // With an empty URL, the earlier check means content.image was supplied, so this
                // branch shares the in-memory bitmap directly.
                val bitmap: Bitmap? = content.image
                if (bitmap != null) {
                    callback.onSuccess(bitmap)
                    return true
                }
            }
        }

        // Reached mainly when there is no top activity; the failure is reported as 10055, yet true
        // is still returned.
        callback.onFailure()
        return true
    }

    override fun shareImageWithText(content: ShareContent): Boolean {
        // FB不支持分享文字
        errorCode = 10040
        return false
    }


    /**
     * Only targetUrl is required, and a missing title just leaves contentTitle unset. Links skip
     * the install and version checks done for images and videos.
     */
    override fun shareLink(content: ShareContent): Boolean {
        if (TextUtils.isEmpty(content.targetUrl)) {
            errorCode = 10022
            return false
        }

        val sb: ShareLinkContent.Builder = ShareLinkContent.Builder()
        sb.contentUrl = Uri.parse(content.targetUrl)
        if (!TextUtils.isEmpty(content.title)) {
            sb.contentTitle = content.title
        }

        showShareDialog(ShareLinkContent(sb))
        return true
    }

    /**
     * Runs the same install and version checks as shareImage, but requires videoUrl instead of an
     * image source.
     */
    override fun shareVideo(content: ShareContent): Boolean {
        if (!IntentHelper.isAppInstalled("com.facebook.katana")) {
            errorCode = 10011
            ToastHelper.showToastWithIcon(
                context, 200, R.string.share_sdk_toast_facebook_not_install)
            return false
        }

        if (TextUtils.isEmpty(content.videoUrl)) {
            errorCode = 10061
            return false
        }

        val versions = PlatformVersions.getVersions()
        if (versions.size <= 0) {
            ToastHelper.showToastWithIcon(
                context, 201, R.string.share_sdk_toast_facebook_not_open)
            return false
        }

        // HTTP videos are handed to VideoShareHelper, whose callback supplies a path that
        // ShareHelper.getFileUri turns into a URI; only a non-empty path is shared.
        if (ShareUrlUtils.isHttpUrl(content.videoUrl)) {
            VideoShareHelper.shareVideo(content, object : VideoLoadCallback {
                override fun onSuccess(result: String?) {
                    if (!TextUtils.isEmpty(result)) {
                        shareVideoUri(ShareHelper.getFileUri(result))
                        return
                    }
                }

                override fun onFailure() {
                    ShareResult.finishReport(10066, content)
                }
            })
            return true
        }

        // Other URLs go straight to MediaUtils.getShareUri; a null URI makes shareVideoUri return
        // silently while this method still returns true.
        shareVideoUri(MediaUtils.getShareUri(context, content.videoUrl, true))
        return true
    }

    /**
     * Maps the three SDK outcomes onto onShareResult: cancel passes neither argument, an error
     * passes only the exception, and success passes only the result.
     */
    val callback = object : ShareCallback {
        override fun onCancel() {
            onShareResult(null, null)
        }

        override fun onError(error: FacebookException) {
            onShareResult(null, error)
        }

        override fun onSuccess(result: Any?) {
            onShareResult(result as SharerResult?, null)
        }
    }

    /**
     * Marks the dialog done so a pending timeout stays silent, then picks the code by precedence:
     * a result gives 10000, otherwise an error gives 10002, and neither gives 10001. The manager's
     * callback receives the result once and is then cleared, so a later timeout or repeated call
     * delivers nothing.
     */
    fun onShareResult(result: SharerResult?, error: FacebookException?) {
        done = true

        val errorCode = if (result != null) {
            10000
        } else if (error != null) {
            10002
        } else {
            10001
        }

        val channelType = ShareChannelType.SYSTEM
        val shareResult = ShareResult(errorCode)
        error?.toString()

        val manager = ShareSdkManager.Holder.INSTANCE
        val eventCallBack: IShareEventCallBack? = manager.eventCallBack
        if (eventCallBack != null) {
            eventCallBack.onResult(shareResult)
            manager.eventCallBack = null
        }
    }

    /**
     * Builds a ShareVideo from the URI, then copies its localUrl into a second builder whose video
     * goes into the ShareVideoContent.
     */
    fun shareVideoUri(videoUri: Uri?) {
        if (videoUri == null) {
            return
        }

        val subSb: ShareVideo.Builder = ShareVideo.Builder()
        subSb.localUrl = videoUri
        val subShare: ShareVideo = ShareVideo(subSb)
        val sb: ShareVideoContent.Builder = ShareVideoContent.Builder()
        val videoSb: ShareVideo.Builder = ShareVideo.Builder()
        videoSb.localUrl = subShare.localUrl
        sb.video = ShareVideo(videoSb)
        showShareDialog(ShareVideoContent(sb))
    }

    /**
     * Returns without showing anything when there is no top activity or when canShow is false; in
     * both cases no timeout is armed and nothing is reported.
     */
    fun showShareDialog(shareContent: ShareContent2?) {
        val controller: ShareController = ShareController.Holder.INSTANCE
        val activity: Activity? = controller.getTopActivity()
        if (activity == null) {
            return
        }

        val dialog: ShareDialog = ShareDialog(activity)
        if (callbackManager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        if (dialog.d == null) {
            dialog.d = callbackManager
        }
        dialog.d(callbackManager, callback)
        val result: Any =
            DataflowAPI.canShow(dialog, shareContent, DataflowID(989855749)).value
        val canShow = (result as Boolean)
        // onStart goes to the callback of the dispatcher's own shareContent only after show, and
        // only when that content and its callback exist.
        if (canShow) {
            DataflowAPI.show(dialog, shareContent, DataflowID(989855750))

            val currentContent: ShareContent? = this.shareContent
            if (currentContent != null && currentContent.getEventCallBack() != null) {
                val eventCallBack: IShareEventCallBack = this.shareContent.getEventCallBack()
                this.shareContent.getShareChanelType()
                eventCallBack.onStart()
            }
        } else {
            return
        }

        // 加载超时
        var timeout: Int = controller.getConfigValue(0, "fb_sharedialog_timeout") as Int
        // The config value defaults to 0. Any positive value under 5000 is raised to 5000, so 2000
        // becomes 5000 while 8000 is kept; 0 or a negative value arms no timeout.
        if (timeout > 0 && timeout < 5000) {
            timeout = 5000
        }

        // 如果加载超时,上报并关闭弹窗
        if (timeout > 0) {
            // done is reset only when a timeout is armed, so the runnable sees true only if
            // onShareResult ran after this point.
            done = false
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            handler?.postDelayed(object : Runnable {
                override fun run() {
                    // When the delay expires without a result, the runnable checks whether the
                    // Facebook activity is still on top with a page that has not finished loading.
                    if (!done) {
                        val runningTopActivity: Activity? = controller.getTopActivity()
                        var pageNotFinished = false

                        // The chain below reads the activity's y property and continues only if
                        // that object's class name matches. It then reads, by reflection, its
                        // private dialog field and that dialog's isPageFinished boolean. A missing
                        // field or any exception leaves pageNotFinished false, so nothing is
                        // reported or closed.
                        if (runningTopActivity != null &&
                            "com.facebook.FacebookActivity" == runningTopActivity.javaClass.name) {
                            try {
                                val mCurrentFragment: Any =
                                    (runningTopActivity as FacebookActivity).y
                                if ("tx.n" == mCurrentFragment.javaClass.name) {
                                    var dialogField: Field? = null
                                    try {
                                        dialogField = mCurrentFragment::class.java.getDeclaredField("dialog")
                                    } catch (e: NoSuchFieldException) {
                                    }
                                    if (dialogField != null) {
                                        dialogField.isAccessible = true
                                        if (dialogField != null) {
                                            val dialog: Dialog = dialogField.get(mCurrentFragment) as Dialog

                                            var isPageFinishedField: Field? = null
                                            try {
                                                isPageFinishedField = dialog.javaClass.getDeclaredField("isPageFinished")
                                            } catch (e: NoSuchFieldException) {
                                            }
                                            if (isPageFinishedField != null) {
                                                isPageFinishedField.isAccessible = true
                                                if (isPageFinishedField != null) {
                                                    pageNotFinished = !isPageFinishedField.getBoolean(dialog)
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }

                        // A timeout is reported only when the page is known to be unfinished;
                        // pageNotFinished can be true only when runningTopActivity was non-null,
                        // which is why the !! below holds.
                        if (pageNotFinished) {
                            // 这里上报timeout
                            val channelType = ShareChannelType.SYSTEM
                            val timeoutResult = ShareResult(10004)
                            val manager = ShareSdkManager.Holder.INSTANCE
                            val eventCallBack: IShareEventCallBack? = manager.eventCallBack
                            if (eventCallBack != null) {
                                eventCallBack.onResult(timeoutResult)
                                manager.eventCallBack = null
                            }

                            // Finishing the Facebook activity closes the stuck dialog; the
                            // callback was cleared first, so onShareResult delivers nothing if it
                            // runs later.
                            if ("com.facebook.FacebookActivity" ==
                                runningTopActivity!!.javaClass.name) {
                                runningTopActivity.finish()
                            }
                        }
                    }
                }
            }, timeout.toLong())
        }
    }

    /**
     * The same package whose installation shareImage and shareVideo check before sharing.
     */
    override fun getTargetPackage(): String? {
        return "com.facebook.katana"
    }
}
