package app.heapdump

import app.monitor.AsyncTaskManager
import com.bytedance.monitor.util.thread.AsyncTaskType
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import monitor.config.AsyncTaskConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Background tasks run on the monitor's IO worker, and a time-out set in the config reaches the
 * manager.
 */
class BackgroundTasksTest {
    @Test
    fun tasksRunOnTheIoWorker() {
        val done = CountDownLatch(1)
        var thread = ""
        BackgroundTasks.runner.execute({
            thread = Thread.currentThread().name
            done.countDown()
        }, "next")
        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertEquals("apm-io", thread)

        AsyncTaskConfig.setTimeout(AsyncTaskType.IO, 3000L)
        assertEquals(3000L, AsyncTaskManager.Holder.INSTANCE.timeoutMap[AsyncTaskType.IO])
    }
}
