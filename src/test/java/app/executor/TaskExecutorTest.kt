package app.executor

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The app's shared pool runs each task off the calling thread; a task that throws is reported and
 * the pool goes on running the next ones.
 */
@RunWith(RobolectricTestRunner::class)
class TaskExecutorTest {

    @Test
    fun tasksRunOnThePoolAndAFailingOneDoesNotStopIt() {
        val done = CountDownLatch(3)
        val threads = mutableSetOf<Thread>()
        repeat(2) {
            TaskExecutor.executeTask {
                done.countDown()
                throw IllegalStateException("task failed")
            }
        }
        TaskExecutor.executeTask {
            synchronized(threads) { threads += Thread.currentThread() }
            done.countDown()
        }
        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertEquals(false, threads.contains(Thread.currentThread()))
        fun reported() = ShadowLog.getLogsForTag("ErrorReporter").count { it.msg.contains("task failed") }
        val deadline = System.currentTimeMillis() + 20_000
        while (reported() < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(2, reported())
    }
}
