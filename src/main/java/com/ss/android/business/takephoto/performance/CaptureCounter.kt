/*
 * Counts captures made with CameraX by reading the stored count and writing it back one higher;
 * other camera types leave the count unchanged.
 */
package com.ss.android.business.takephoto.performance

import com.ss.android.business.takephoto.utils.TakePhotoSP

/**
 * 拍摄次数计数器：仅 CameraX 调用时累加计数。
 */
class CaptureCounter(storage: TakePhotoSP) {

    val counterStorage: CounterStorage = storage

    /** 拍摄次数存储，由具体实现提供 */
    interface CounterStorage {
        fun getCount(): Int
        fun setCount(count: Int)
        fun reset()
        val isCounting: Boolean
    }

    /** 记录摄像头使用，仅 CameraX 调用时累加计数 */
    fun recordCameraUse(cameraType: CameraPerformanceCameraType) {
        if (cameraType != CameraPerformanceCameraType.CAMERAX) {
            counterStorage.getCount()
            return
        }
        // E.g. a stored count of 4 becomes 5.
        counterStorage.setCount(counterStorage.getCount() + 1)
    }
}
