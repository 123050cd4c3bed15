/*
 * Bridges a lifecycle owner to the CameraX engine. Pause and stop pause preview, resume asks the
 * engine to restore preview only if needed, and destroy clears the engine's pending-resume flag.
 * All other events are ignored.
 */
package com.ss.android.business.takephoto.engine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * CameraX 生命周期观察者
 * 处理生命周期事件，管理后台暂停和恢复
 */
internal class CameraXLifecycleObserver(val engine: CameraXEngine) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // A host going to the background gets ON_PAUSE and then ON_STOP, so pauseForLifecycle
            // can run twice in a row and receives the event to tell them apart.
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                // 进入后台：暂停预览
                engine.pauseForLifecycle(event)
            }
            Lifecycle.Event.ON_RESUME -> {
                // 回到前台：尝试恢复预览
                engine.resumePreviewIfNeeded("lifecycle_resume")
            }
            Lifecycle.Event.ON_DESTROY -> {
                // 销毁时清除待恢复标记
                engine.resumePending = false
            }
            else -> {}
        }
    }
}
