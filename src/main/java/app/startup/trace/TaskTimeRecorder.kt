/*
 * Gathers tagged timings into one concurrent list. recordTime stores the caller's time as given.
 * recordTaskStart computes elapsed ms from startTime and is skipped until startTime is zero or
 * more.
 */
package app.startup.trace

import com.bytedance.lego.init.model.DelayTaskInfo
import java.util.concurrent.CopyOnWriteArrayList

object TaskTimeRecorder {
    val records = CopyOnWriteArrayList<Pair<String, Long>>()
    /**
     * -1 means unset; zero counts as a valid start here.
     */
    var startTime: Long = -1L

    fun recordTime(time: Long, name: String, isMainThread: Boolean) {
        val nameAddTag = if (isMainThread) "Main:${name}" else "Async:${name}"
        records.add(Pair(nameAddTag, time))
    }

    fun recordTaskStart(taskInfo: DelayTaskInfo, isMain: Boolean) {
        if (startTime < 0) {
            return
        }
        val nameAddTag =
            "${if (isMain) "Main:" else "Async:"}${taskInfo.taskId}_TASKSTART"
        val time = System.currentTimeMillis() - startTime
        records.add(Pair(nameAddTag, time))
    }
}
