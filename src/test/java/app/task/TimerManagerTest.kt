package app.task

import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/**
 * The timer runs a scheduled task on its own thread and posts it again while the task keeps a
 * repeat delay; a negative delay schedules nothing.
 */
@RunWith(RobolectricTestRunner::class)
class TimerManagerTest {

    private class CountingTask(private val repeats: Int, private val done: CountDownLatch) : TimedTask<Unit>() {
        val threads = mutableListOf<Thread>()
        override fun getWhat() = 7
        override fun execute() {
            threads += Thread.currentThread()
            delayMs = if (threads.size < repeats) 5L else 0L
            done.countDown()
        }
    }

    @Test
    fun scheduledTaskRunsOnTheTimerThreadAndRepeatsWhileItKeepsADelay() {
        val done = CountDownLatch(3)
        val task = CountingTask(3, done)
        TimerManager.Holder.INSTANCE.schedule(task, 0)
        val deadline = System.currentTimeMillis() + 20_000
        // the repeat delays run on the test's clock
        while (!done.await(5, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(5))
        }
        assertEquals(0L, done.count)
        Thread.sleep(50)
        assertEquals(3, task.threads.size)
        assertNotSame(Thread.currentThread(), task.threads.first())

        val skipped = CountDownLatch(1)
        TimerManager.Holder.INSTANCE.schedule(CountingTask(1, skipped), -1)
        assertFalse(skipped.await(200, TimeUnit.MILLISECONDS))
    }
}
