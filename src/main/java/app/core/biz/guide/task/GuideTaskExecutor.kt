package app.core.biz.guide.task

import android.os.Handler
import android.os.Looper

/** Runs the guide's leaving steps on the main thread, after what is already queued there. */
object GuideTaskExecutor {
    private val handler = Handler(Looper.getMainLooper())

    fun execute(task: () -> Unit) {
        handler.post(task)
    }
}
