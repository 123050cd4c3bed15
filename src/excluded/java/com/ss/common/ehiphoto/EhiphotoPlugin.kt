/*
 * Turns a source photo into a detection result. processTask reads the Exif orientation, decodes a
 * screen-bounded bitmap, rotates it by that orientation, awaits runPredict and then lets
 * handlePredictResult save images and fill a PhotoDetectState. Saved images go under originalImage
 * and NewImage folders in the external cache directory, or in the internal cache when there is
 * none. Each of those folders holds a subfolder named by pathTimeStamp, so one process writes into
 * one fixed pair of subfolders. cleanCacheResource deletes every other entry of those two folders
 * on the IO dispatcher. Cancellation is checked between saving steps and ends processTask with
 * whatever state it had filled so far.
 */
package com.ss.common.ehiphoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import com.bytedance.common.utility.io.FileUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launch
import com.ss.android.common.utility.utils.ElapsedTimer
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.commonbusiness.context.track.logDevFeatureWithDefaults
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLoggerHolder
import monitor.PhotoMonitor

/**
 * Screen size and the Exif switch are read once in init, when the object is first used, and every
 * method after that shares them without further setup.
 */
object EhiphotoPlugin {

    enum class PredictJobTYPE {
        LOCAL,
        SERVER,
        SERVER_TIME_OUT,//超时任务
        SERVER_COMPRESS
    }

    /**
     * Fixed on first read and kept for the life of the process, so every path built from it in
     * this run points at the same subfolder, and cleanup can recognise the current run's folder by
     * this name.
     */
    val pathTimeStamp: Long by lazy {
        System.currentTimeMillis()
    }

    /**
     * Relative to the cache directory, e.g. with a timestamp of 1000 this is originalImage/1000,
     * and newImagePath below is NewImage/1000.
     */
    val preSdkFilePath: String by lazy {
        "originalImage" + File.separator + pathTimeStamp
    }

    val newImagePath: String by lazy {
        "NewImage" + File.separator + pathTimeStamp
    }

    /**
     * Read once and passed to loadScaledBitmap as the decode bounds, so a later change of screen
     * size in the same process is not picked up.
     */
    private val screenWidth: Int
    private val screenHeight: Int
    private val exifEnabled: Boolean

    init {
        screenWidth =
            ScreenUtils.getScreenWidth(BaseApplication.appContext)
        screenHeight =
            ScreenUtils.getScreenHeight(BaseApplication.appContext)
        exifEnabled = SettingManagerDelegator.commonSetting().enableExifOrientation
    }


    /**
     * 清除缓存图片
     */
    fun cleanCacheResource(context: BaseApplication) {
        val applicationContext = context.applicationContext ?: return
        // Same base folder as processTask, so cleanup reaches the folders it writes into.
        val folderPath =
            applicationContext.externalCacheDir?.toString() ?: applicationContext.cacheDir.toString()
        GlobalScope.launch(
            ThreadManager.ioDispatcher()
        ) {
            if (folderPath.isEmpty()) {
                return@launch
            }
            val executeTime = System.currentTimeMillis()
            var preFileCount = 0
            var newFileCount = 0
            val preFile =
                File(folderPath, "originalImage")
            if (preFile.exists() && preFile.isDirectory) {
                // The filter's dir is the parent originalImage folder, which is a directory, so it
                // keeps every entry except one named exactly after the current pathTimeStamp; e.g.
                // with timestamp 1000 and entries 900 and 1000, only 900 is deleted and counted.
                val preSdkTimeStampDirs =
                    preFile.listFiles { dir, name -> // 排除当前时间戳命名的文件夹
                        if (!(dir.isDirectory && pathTimeStamp.toString() == name)) {
                            return@listFiles true
                        }
                        return@listFiles false
                    }
                // listFiles returns null on an I/O error, and then nothing is deleted.
                if (preSdkTimeStampDirs != null) {
                    for (dir in preSdkTimeStampDirs) {
                        // Plain files at the top level are deleted and counted too, not only
                        // timestamp folders.
                        deleteFile(dir)
                        preFileCount++
                    }
                }
            }
            val newFile =
                File(folderPath, "NewImage")
            if (newFile.exists() && newFile.isDirectory) {
                // Same filter as above, applied to the NewImage folder.
                val newSdkTimeStampDirs =
                    newFile.listFiles { dir, name -> // 排除当前时间戳命名的文件夹
                        if (!(dir.isDirectory && pathTimeStamp.toString() == name)) {
                            return@listFiles true
                        }
                        return@listFiles false
                    }
                if (newSdkTimeStampDirs != null) {
                    for (dir in newSdkTimeStampDirs) {
                        deleteFile(dir)
                        newFileCount++
                    }
                }
            }
            // Logs elapsed milliseconds and the number of top-level entries removed from each
            // folder.
            AppLoggerHolder.d(
                "PhotoEhiphotoPlugin",
                "clean cache resource: time: ${System.currentTimeMillis() - executeTime} - preCount: $preFileCount - newCount: $newFileCount"
            )
        }
    }


    // 删除文件或目录
    fun deleteFile(file: File) {
        // A missing path returns without doing anything; a plain file is deleted directly and
        // anything else goes to FileUtils.b with its absolute path.
        if (!file.exists()) {
            return
        }
        if (file.isFile) {
            file.delete()
        } else {
            FileUtils.b(file.absolutePath)
        }
    }

    /**
     * Runs the whole pipeline for one image and always returns a PhotoDetectState, left as
     * constructed when the application context is null or decoding fails. createTime is the time
     * from entry through the Exif read, decode and rotation. startTime comes from ElapsedTimer
     * around runPredict, endTime and uploadTime copy the result's local and server durations, and
     * finishTime is the duration of handlePredictResult; negative differences are clamped to 0.
     */
    suspend fun processTask(
        context: Context,
        srcImagePath: String,
        autoPassThreshold: Boolean,
        algorithmConfig: PhotoDetectAlgorithmConfig,
        fileKey: String,
        expectFileSize: Long,
        serverConfig: String,
        photoDetectTime: Long,
        imagePredictEngine: ((Bitmap?) -> Unit)?,
    ): PhotoDetectState {
        val detectState = PhotoDetectState()
        val startFacts = System.currentTimeMillis()
        val applicationContext = context.applicationContext ?: return detectState
        val folderPath =
            applicationContext.externalCacheDir?.toString() ?: applicationContext.cacheDir.toString()

        // 开关打开时按 Exif 方向换算旋转次数
        var orientation = if (exifEnabled) {
            var exifOrientation: Int?
            try {
                val exif = ExifInterface(srcImagePath)
                exifOrientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } catch (e: Exception) {
                exifOrientation = ExifInterface.ORIENTATION_NORMAL
                e.printStackTrace()
            }
            when (exifOrientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 1
                ExifInterface.ORIENTATION_ROTATE_180 -> 2
                ExifInterface.ORIENTATION_ROTATE_270 -> 3
                else -> 0
            }
        } else { //否则根据图片本身原始信息走
            try {
                val exif = ExifInterface(srcImagePath)
                when (exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 1
                    ExifInterface.ORIENTATION_ROTATE_180 -> 2
                    ExifInterface.ORIENTATION_ROTATE_270 -> 3
                    else -> 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        var preBitmap: Bitmap? = null
        var bitmap: Bitmap? = null
        try {
            AppLoggerHolder.d("PhotoEhiphotoPlugin", "3-1: picture url convert to bitmap, decodeSampledBitmap")
            // A null decode result logs a dev event and returns the untouched state.
            preBitmap =
                BitmapUtils.loadScaledBitmap(
                    context,
                    Uri.fromFile(File(srcImagePath)), screenWidth, screenHeight
                )?.bitmap
            if (preBitmap == null) {
                logDevFeatureWithDefaults("photo_detect_decode_failed")
                return detectState
            }
            // Only a nonzero count rotates, and a null from rotateBitmap falls back to the decoded
            // bitmap; e.g. Exif ROTATE_270 gives 3, a 270 degree turn.
            val targetBitmap = orientation?.takeIf { it != 0 }?.let {
                rotateBitmap(
                    it,
                    preBitmap
                )
            } ?: preBitmap
            // Kept apart from preBitmap so finally can recycle a rotated copy as well as the
            // decoded original.
            bitmap = targetBitmap

            AppLoggerHolder.d(
                "PhotoEhiphotoPlugin",
                "3-2: algorithm_recognize, runPredict"
            )

            val createTime = System.currentTimeMillis() - startFacts
            detectState.createTime = if (createTime < 0L) 0L else createTime

            ElapsedTimer.markStartTime("runPredictTime")
            PhotoMonitor.recordPhotoDetectParam(algorithmConfig)
            // Suspends until runPredict's continuation is resumed; a null result still reaches
            // handlePredictResult, which then only records the image size.
            val algorithmDataModel = runPredict(
                context,
                targetBitmap,
                autoPassThreshold,
                algorithmConfig,
                fileKey,
                expectFileSize,
                serverConfig,
                photoDetectTime,
                imagePredictEngine
            )
            PhotoMonitor.recordPhotoDetectResult(algorithmDataModel)
            detectState.startTime =
                ElapsedTimer.getElapsedTime("runPredictTime")

            detectState.endTime = algorithmDataModel?.localAlgorithmDuration
            detectState.uploadTime = algorithmDataModel?.serverAlgorithmDuration
            AppLoggerHolder.d(
                "PhotoEhiphotoPlugin",
                "3-3: handle data model from algorithm, output result picture"
            )
            val startHandlerAlgorithmResultTime = System.currentTimeMillis()

            // srcImagePath is passed as fileKey, so the result file name is taken from the source
            // file's name; coroutineContext lets handlePredictResult stop between saves once this
            // job is cancelled.
            handlePredictResult(
                detectState,
                targetBitmap,
                algorithmDataModel,
                coroutineContext,
                cacheDir = folderPath,
                srcImagePath
            )

            // finishTime is set only when a result exists.
            algorithmDataModel ?: return detectState
            val startHandlerAlgorithmResultTimeDiff =
                System.currentTimeMillis() - startHandlerAlgorithmResultTime

            detectState.finishTime = if (startHandlerAlgorithmResultTimeDiff >= 0L)
                startHandlerAlgorithmResultTimeDiff else 0
        } catch (e: CancellationException) {
            // Cancellation thrown by the ensureActive checks in handlePredictResult also ends up
            // here, and the partly filled state is still returned.
            AppLoggerHolder.d(
                "PhotoEhiphotoPlugin",
                "algorithm_recognize, CancellationException"
            )
        } finally {
            // The identity check keeps one bitmap from being recycled twice when no rotation
            // happened; both bitmaps are recycled here, so no caller may keep using them after
            // this call.
            if (bitmap !== preBitmap) bitmap?.recycle()
            preBitmap?.recycle()
        }
        return detectState
    }

    /**
     * Returns a new bitmap turned 90 degrees per count without filtering, e.g. count 2 gives 180
     * degrees with the same size, while count 1 or 3 swaps width and height. The original is left
     * for the caller to recycle, and out-of-memory or cancellation gives null.
     */
    fun rotateBitmap(rotationCount: Int, original: Bitmap): Bitmap? {
        var output: Bitmap?
        try {
            val width = original.width
            val height = original.height
            val matrix = Matrix()
            matrix.setRotate((90 * rotationCount).toFloat())

            output = Bitmap.createBitmap(original, 0, 0, width, height, matrix, false)
        } catch (E: OutOfMemoryError) {
            output = null
        } catch (E: CancellationException) {
            output = null
        }
        return output
    }


    // 获取本地/服务端识别结果
    suspend fun runPredict(
        context: Context,
        imageBitmap: Bitmap,
        autoPassThreshold: Boolean,
        algorithmConfig: PhotoDetectAlgorithmConfig,
        fileKey: String,
        expectFileSize: Long,
        serverConfig: String,
        photoDetectTime: Long,
        imagePredictEngine: ((Bitmap?) -> Unit)?
    ): PackPhotoDetectResult? = suspendCancellableCoroutine { continuation ->
        val continuationRef = WeakReference(continuation)
        // Only weak references to the continuation and context are handed to the exception handler
        // and the task.
        val contextRef = WeakReference(context)
        // Launched on GlobalScope, so the work is not a child of the calling coroutine.
        GlobalScope.launch(
            exceptionHandler =
            runPredictExceptionHandler(continuationRef),
            block = runPredictTask(
                algorithmConfig,
                autoPassThreshold,
                contextRef,
                imageBitmap,
                fileKey,
                imagePredictEngine,
                continuationRef,
                expectFileSize,
                photoDetectTime,
                serverConfig
            ))
    }

    /**
     * Saves the bitmap as the pre-SDK image, then writes or reuses a result image turned by the
     * result's faceCount in quarter turns, and copies status, validity and quality into
     * detectState. When there is no result, it only sets the size fields and returns.
     */
    private fun handlePredictResult(
        detectState: PhotoDetectState,
        imageBitmap: Bitmap,
        algorithmDataModel: PackPhotoDetectResult?,
        coroutineContext: CoroutineContext,
        cacheDir: String,
        fileKey: String,
    ) {
        // These two fields get the bitmap's width and height, and are replaced by the rotated size
        // once the rotated image is saved.
        detectState.minFaceSize = imageBitmap.width
        detectState.maxFaceCount = imageBitmap.height
        if (algorithmDataModel == null) {
            logDevFeatureWithDefaults("photo_detect_result_empty")
        }

        algorithmDataModel ?: return
        val nextBitmap = imageBitmap
        AppLoggerHolder.d(
            "PhotoEhiphotoPlugin",
            "4-1, pre_sdk_image,save original bitmap"
        )

        // Throws CancellationException if the job was cancelled, before any file is written.
        coroutineContext[Job]?.ensureActive()
        val preSdkFile = File(cacheDir, preSdkFilePath)
        if (!preSdkFile.exists()) {
            preSdkFile.mkdirs()
        }
        // The millisecond suffix keeps repeated runs in the same folder from overwriting each
        // other; the save counts only if the file then exists and is non-empty.
        val preSdkImageFile = File(preSdkFile, "pre_sdk_file" + System.currentTimeMillis() + ".jpg")
        val isPreSdkFileSaveSuccess = saveBitmap(nextBitmap, preSdkImageFile) &&
            preSdkImageFile.isFile && preSdkImageFile.length() > 0
        if (isPreSdkFileSaveSuccess) {
            detectState.imagePath = preSdkImageFile.absolutePath
        }

        AppLoggerHolder.d(
            "PhotoEhiphotoPlugin",
            "4-2, result_image, rotate bitmap, orientation：${algorithmDataModel.faceCount}"
        )

        coroutineContext[Job]?.ensureActive()
        val newImageFileAbsolutePath: String
        // A negative faceCount is treated as 0 turns.
        val orientation = if (algorithmDataModel.faceCount >= 0)
            algorithmDataModel.faceCount else 0
        // With no turn and a saved pre-SDK file, that file also serves as the result and no second
        // copy is written.
        if (orientation == 0 && isPreSdkFileSaveSuccess) {
            newImageFileAbsolutePath = preSdkImageFile.absolutePath
        } else {
            // E.g. faceCount 2 and a source path ending in img.jpg give r2_img.jpg under
            // NewImage/<timestamp>, holding the image turned 180 degrees.
            val resultFile = "r" + orientation + "_" + File(fileKey).name
            val newImageFile = File(cacheDir, newImagePath)
            if (!newImageFile.exists()) {
                newImageFile.mkdirs()
            }
            val absolutePath = File(newImageFile, resultFile).absolutePath
            val predictResultCallback: (Bitmap) -> Unit = {}
            if (orientation == 0) {
                saveBitmap(nextBitmap, File(absolutePath))
                predictResultCallback(nextBitmap)
            } else {
                val rotateBitmap = rotateBitmap(orientation, nextBitmap)
                // If rotation runs out of memory, the unrotated bitmap is saved under the rotated
                // name.
                if (rotateBitmap == null) {
                    predictResultCallback(nextBitmap)
                    saveBitmap(nextBitmap, File(absolutePath))
                } else {
                    // The size fields switch to the rotated size only when that save succeeds, and
                    // the rotated copy is recycled here because only this method holds it.
                    if (saveBitmap(rotateBitmap, File(absolutePath))) {
                        detectState.minFaceSize = rotateBitmap.width
                        detectState.maxFaceCount = rotateBitmap.height
                    }
                    predictResultCallback(rotateBitmap)
                    rotateBitmap.recycle()
                }
            }
            newImageFileAbsolutePath = absolutePath
        }
        // Set even when the save above failed, so the file at this path may not exist.
        detectState.resultImagePath = newImageFileAbsolutePath

        AppLoggerHolder.d(
            "PhotoEhiphotoPlugin",
            "4-4, return algorithm result"
        )

        detectState.errorCode = algorithmDataModel.status
        detectState.detectMode = orientation

        detectState.enabled = algorithmDataModel.isValid
        // resultCode is 0 only for status 0, and any other status gives 1; detectMode records the
        // turns used.
        detectState.resultCode = if (algorithmDataModel.status == 0) 0 else 1
        // Quality 0 reads normal, 11 reads doubt and every other value reads abnormal.
        val quality = when (algorithmDataModel.quality) {
            0 -> "normal"
            11 -> "doubt"
            else -> "abnormal"
        }
        detectState.message = quality
        detectState.result = algorithmDataModel
        AppLoggerHolder.d(
            "PhotoEhiphotoPlugin",
            "$algorithmDataModel"
        )
    }

    /**
     * Writes the bitmap as JPEG at quality 100 and returns true when no IOException or
     * CancellationException was thrown. A missing parent folder makes FileOutputStream throw
     * FileNotFoundException, an IOException, so it returns false; other exceptions propagate.
     */
    private fun saveBitmap(bitmap: Bitmap, saveFile: File): Boolean {
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(saveFile)
            outputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }
            return true
        } catch (e: IOException) {
        } catch (e: CancellationException) {
        } finally {
            outputStream?.close()
        }
        return false
    }
}
