/*
 * Wraps a native document-scanner engine behind a Long handle. The companion initializer loads the
 * native library when the class is first used. The init methods return a handle, and that handle
 * has to be stored in nativeHandle before crop or scanDocument do any work. Both return null while
 * it is 0, and they are synchronized so calls on one engine never overlap.
 */
package com.renvenia.m.lib.camera.scanner

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.PointF

import java.util.Objects

class TutorDocScannerEngine {

    /**
     * Zero means there is no engine. Volatile makes a value written directly, without the lock,
     * visible to other threads.
     */
    @Volatile
    @JvmField
    var nativeHandle: Long = 0

    @Synchronized
    fun crop(inputBitmap: Bitmap, points: List<PointF>): CropResult? {
        if (this.nativeHandle == 0L) {
            return null
        }
        return nativeCropWithPoints(this.nativeHandle, inputBitmap, points)
    }

    @Synchronized
    fun scanDocument(image: Bitmap, intrinsics: CameraIntrinsics?): ScanResult? {
        if (this.nativeHandle == 0L) {
            return null
        }
        Objects.toString(intrinsics)
        // The debug flag is always false here.
        val result = nativeScanDocument(nativeHandle, image, false, intrinsics)
        if (result != null) {
            result.toString()
        } else {
            Objects.toString(result)
        }
        return result
    }

    external fun initByAssetManger(
        assetManager: AssetManager?,
        numThread: Int,
        device: Int,
        oclKernelPath: String?,
        logger: Logger?
    ): Long
    external fun initByModelPath(
        modelPath: String,
        numThread: Int,
        device: Int,
        oclKernelPath: String?,
        logger: Logger?
    ): Long
    private external fun nativeCropWithPoints(nativeHandle: Long, inputBitmap: Bitmap?, points: List<PointF>?): CropResult?
    private external fun nativeScanDocument(nativeHandle: Long, inputBitmap: Bitmap?, debug: Boolean, cameraIntrinsics: CameraIntrinsics?): ScanResult?
    private external fun nativeWarpAndEnhance(nativeHandle: Long, inputBitmap: Bitmap?, points: List<PointF>?): Bitmap?
    private external fun nativeCalculateScore(groundTruthPoints: List<PointF>?, predictedPoints: List<PointF>?): Double
    /**
     * Release takes the handle as an argument and leaves nativeHandle unchanged.
     */
    external fun Release(nativeHandle: Long)

    class NativeLoader {}
    companion object {
        init {
            // A load failure is only printed. Native calls made later would then throw
            // UnsatisfiedLinkError.
            try {
                com.bytedance.librarian.Librarian.loadLibrary("camera_scanner")
            } catch (e: UnsatisfiedLinkError) {
                System.err.println("Native code library (tutor_scanner) failed to load.\n$e")
            }
        }
    }
}
