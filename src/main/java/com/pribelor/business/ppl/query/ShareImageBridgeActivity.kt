/*
 * Receives one image shared through ACTION_SEND, accepts it only from a single content authority,
 * and turns it into a question. onCreate checks the action, the Uri and its source. A main-thread
 * coroutine then runs three IO steps in order: copyToCache produces a private file path,
 * compressImageForQuestion may shrink that file in place, and getImageAspectRatio reads the file's
 * bounds. Depending on CommonSP's first-launch compliance flag, the result is either stored in
 * CommonSP with a relaunch of the app, or sent at once through PPLServiceProxy. Every exit path,
 * failed or not, finishes the activity.
 */
package com.pribelor.business.ppl.query

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import com.ss.android.business.questionupload.ShareImageTechTracker
import com.ss.android.common.utility.utils.BitmapLoadUtils
import com.ss.android.common.utility.utils.UniqueIdGenerator
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.ppl.LocalImageData
import com.ss.common.ehiphoto.EhiphotoPlugin
import oblelia.IPPLService
import oblelia.PPLServiceProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * 华为分享图片中转页。
 * 校验来源后把分享的图片复制到自有缓存并压缩，再交给主流程提问。
 */
class ShareImageBridgeActivity : Activity() {
    // region 域
    private val scope = MainScope()
    // endregion

    // region 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //上报埋点
        ShareImageTechTracker.reportEntry(scene = "jump_enter", failType = null)

        // A null intent yields a null action, which fails the check below and ends the activity
        // the same way.
        val sharedIntent = this.intent
        val action = sharedIntent?.action
        if (action != Intent.ACTION_SEND) {
            //上报埋点
            ShareImageTechTracker.reportEntry(scene = "fail", failType = "invalid_action")
            this.finish()
            return
        }

        // 优先取 EXTRA_STREAM，没有时回退到 ClipData 的第一项。
        val inputUri = sharedIntent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            ?: sharedIntent.clipData?.getItemAt(0)?.uri
        if (inputUri == null) {
            //上报埋点
            ShareImageTechTracker.reportEntry(scene = "fail", failType = "empty_uri")
            this.finish()
            return
        }

        // Both the scheme and the authority must match, so a file Uri or a content Uri from any
        // other provider is rejected before anything is read.
        val isHuaweiShareUri = inputUri.scheme == ContentResolver.SCHEME_CONTENT &&
                inputUri.authority == HUAWEI_SHARE_AUTHORITY
        if (!isHuaweiShareUri) {
            //上报埋点
            ShareImageTechTracker.reportEntry(scene = "fail", failType = "invalid_source")
            this.finish()
            return
        }
        //上报埋点
        ShareImageTechTracker.reportEntry(scene = "success", failType = null)
        // The coroutine runs on the main thread and switches to Dispatchers.IO for each file step.
        // The activity stays open until the last step finishes, and scope.cancel in onDestroy
        // stops the work if the activity is destroyed first.
        scope.launch {
            // 1. 把原始图片复制到自有缓存；失败直接退出。
            val cachedImagePath = withContext(Dispatchers.IO) { copyToCache(inputUri) }
            if (cachedImagePath == null) {
                this@ShareImageBridgeActivity.finish()
                return@launch
            }

            // 2. 压缩。
            val compressedPath = withContext(Dispatchers.IO) {
                compressImageForQuestion(cachedImagePath)
            }

            // 3. 计算图片宽高比。
            val aspectRatio = withContext(Dispatchers.IO) {
                // A value of -1 from an unreadable file is passed on unchanged to either branch
                // below.
                getImageAspectRatio(compressedPath)
            }

            // 4. 合规前走缓存延迟发送；合规后直发。
            val commonSP = CommonSP
            val isComplianceFirst = commonSP.complianceIsFirstLaunch
            if (isComplianceFirst) {
                commonSP.pendingShareLocalImagePath = compressedPath
                commonSP.pendingShareLocalImageAspectRatio = aspectRatio
                // If the package has no launcher entry, nothing is started, but the pending values
                // stay stored and the activity still finishes.
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // 清空原有任务栈后重新拉起应用。
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            } else {
                val localImageData = LocalImageData(compressedPath, aspectRatio)
                val messageSender: IPPLService = PPLServiceProxy
                messageSender.createQuestionWithSSE(localImageData, System.currentTimeMillis(), false, null, UniqueIdGenerator.generateUniqueId(), null)
                //上报埋点
                ShareImageTechTracker.reportCreateQuestion(scene = "start_create_question", fromSource = "hot_start")
            }

            this@ShareImageBridgeActivity.finish()
        }
    }

    /**
     * Cancelling before super means a pipeline still suspended in withContext resumes with
     * cancellation instead of going on to start an activity or send a question.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
    // endregion

    // region 工具
    /**
     * 用 ContentResolver 读取华为壳给的原始 image Uri，复制到自有缓存目录。
     * 失败返 null；调用方直接退出，不走额外的反馈。
     */
    private fun copyToCache(inputUri: Uri): String? {
        // t0 is the start time for every duration reported below, on success and on each failure
        // path.
        val t0 = System.currentTimeMillis()
        return try {
            //mimeType 为图片
            val type = contentResolver.getType(inputUri)
            // A null type is allowed through, so a provider that reports no MIME type still gets
            // copied; only a known non-image type is rejected.
            if (type != null && !type.startsWith("image/")) {
                //上报埋点
                ShareImageTechTracker.reportCopyResult(scene = "fail", duration = System.currentTimeMillis() - t0, failType = "invalid_mime")
                return null
            }
            // For example, image/png maps to png; when no extension is found, or it is blank, jpg
            // is used.
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(type)
                ?.takeIf { it.isNotBlank() }
                ?: "jpg"

            // 落缓存到 image_share/ 子目录，文件名带时间戳 + UUID，避免覆盖。
            val dir = File(cacheDir, "image_share")
            dir.mkdirs()
            val target = File(dir, "share_${System.currentTimeMillis()}_${UUID.randomUUID()}.$extension")

            // openInputStream can return null; the elvis branch then reports the failure, and its
            // return leaves copyToCache itself with null, not just the run block.
            contentResolver.openInputStream(inputUri)?.use { input ->
                FileOutputStream(target).use { output ->
                    input.copyTo(output)
                }
            } ?: run {
                //上报埋点
                ShareImageTechTracker.reportCopyResult(scene = "fail", duration = System.currentTimeMillis() - t0, failType = "open_stream_failed")
                return null
            }

            // A copy that wrote zero bytes counts as a failure, for example when a provider opens
            // a stream but yields no data.
            val fileSize = if (target.exists()) target.length() else 0L
            if (fileSize <= 0) {
                //上报埋点
                ShareImageTechTracker.reportCopyResult(scene = "fail", fileSize = fileSize, duration = System.currentTimeMillis() - t0, failType = "empty_output")
                return null
            }

            //上报埋点
            ShareImageTechTracker.reportCopyResult(scene = "success", fileSize = fileSize, duration = System.currentTimeMillis() - t0)
            target.absolutePath
        } catch (t: Throwable) {
            // Any exception, such as a SecurityException or an IOException while opening or
            // copying, ends here with null.
            Logger.e(TAG, "copyToCache failed, uri=$inputUri", t)
            //上报埋点
            ShareImageTechTracker.reportCopyResult(scene = "fail", duration = System.currentTimeMillis() - t0, failType = "io_failed", errorMsg = t.javaClass.simpleName)
            null
        }
    }

    /**
     * 图片宽高超过上限时按上限重新解码并覆盖写回原文件；始终返回原路径。
     */
    private fun compressImageForQuestion(imagePath: String): String {
        try {
            val imageFile = File(imagePath)
            val beforeSize = if (imageFile.exists()) imageFile.length() else -1L
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds set, only the header is read, so outWidth and outHeight are
            // filled without allocating pixels. On a decode error they are -1, which makes
            // needCompress false and skips the rewrite.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imagePath, options)
            val width = options.outWidth
            val height = options.outHeight
            val maxWidth = EhiphotoPlugin.maxImageWidth
            // Either dimension over its limit triggers the rewrite. With limits of 1000 by 1000, a
            // 3000 by 800 image is shrunk, while a 1000 by 1000 one is left as is.
            val needCompress = width > maxWidth || height > EhiphotoPlugin.maxImageHeight
            if (!needCompress) {
                Logger.i(PREPROCESS_TAG, "compressImageForQuestion skip: w=$width h=$height before=$beforeSize path=$imagePath")
                return imagePath
            }
            // The scaled bitmap is saved over the same file, so the path does not change. If
            // scaling yields no bitmap, the file is left untouched.
            val bitmap = BitmapLoadUtils.loadScaledBitmap(this, Uri.fromFile(imageFile), maxWidth, EhiphotoPlugin.maxImageHeight)?.bitmap
            if (bitmap != null) {
                EhiphotoPlugin.saveBitmapToFile(bitmap, imageFile)
            }
            val afterSize = if (imageFile.exists()) imageFile.length() else -1L
            Logger.i(PREPROCESS_TAG, "compressImageForQuestion size: w=$width h=$height before=$beforeSize after=$afterSize path=$imagePath")
        } catch (t: Throwable) {
            Logger.e(PREPROCESS_TAG, "compressImageForQuestion failed, imagePath=$imagePath", t)
        }
        Logger.i(PREPROCESS_TAG, "compressImageForQuestion end, imagePath=$imagePath")
        // The path is returned even after an exception, so the caller always continues with
        // whatever is on disk.
        return imagePath
    }

    /**
     * 只读取图片边界计算宽高比；读取失败或尺寸无效时返回 -1。
     */
    private fun getImageAspectRatio(imagePath: String): Float {
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imagePath, options)
            val width = options.outWidth
            val height = options.outHeight
            // For example, 1200 by 800 gives 1.5 and 800 by 1200 gives about 0.667. The -1 that
            // outWidth and outHeight hold after a failed decode also lands in the -1 branch.
            if (width > 0 && height > 0) width.toFloat() / height else -1f
        } catch (t: Throwable) {
            -1f
        }
    }
    // endregion

    companion object {
        private const val TAG = "ShareImageBridgeActivity"
        private const val PREPROCESS_TAG = "QuestionImagePreprocess"
        /**
         * Only content Uris with exactly this authority pass the source check in onCreate.
         */
        private const val HUAWEI_SHARE_AUTHORITY = "com.huawei.hinote"
    }
}
