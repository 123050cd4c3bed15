/*
 * Groups two preview monitors that share one lifecycle owner, page and camera-type provider.
 * Constructing this class constructs both.
 */
package com.ss.android.business.takephoto.utils

import com.ss.android.business.takephoto.engine.CameraEngineType

/**
 * 监控相机预览过程中的事件。
 * @param lifecycleOwner 监控所依赖的生命周期
 */
internal class CameraPreviewMonitor(
    lifecycleOwner: CameraPreviewLifecycleOwner,
    page: String,
    cameraTypeProvider: () -> CameraEngineType
) {
    companion object

    private val successMonitor = CameraPreviewSuccessMonitor(lifecycleOwner, page, cameraTypeProvider)
    /**
     * Held only as a field; its work runs through the observer that its constructor registers.
     */
    private val fpsMonitor = CameraPreviewFPSMonitor(lifecycleOwner, page, cameraTypeProvider)
}
