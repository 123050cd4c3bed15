/*
 * Stores feed-show task start offsets, in ms since startTime and tagged Main or Async, in a list
 * that is safe for concurrent writes. Nothing is recorded until startTime is set above zero.
 */
package app.startup.trace

import com.bytedance.lego.init.model.FeedShowTaskInfo
import java.util.concurrent.CopyOnWriteArrayList

object FeedShowTimeRecorder {
    var startTime: Long = 0L
    val records = CopyOnWriteArrayList<Pair<String, Long>>()

    fun recordFeedShow(taskInfo: FeedShowTaskInfo, isMain: Boolean) {
        if (startTime <= 0) {
            return
        }
        // For example, task id 7 on the main thread gives "Main:7_TASKSTART".
        val nameAddTag =
            "${if (isMain) "Main:" else "Async:"}${taskInfo.taskId}_TASKSTART"
        val time = System.currentTimeMillis() - startTime
        records.add(Pair(nameAddTag, time))
    }
}
