/*
 * A shared gate for readiness. Callers take the lock through withLock, check state and call await,
 * while release publishes a new state and wakes every waiter.
 */
package cyvidor

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object ReadinessLock {
    private val TAG = ReadinessLock::class.simpleName

    @Volatile
    var state: ReadinessState = ReadinessState.NotReady

    internal var lock: ReentrantLock = ReentrantLock()
    internal var condition = lock.newCondition()

    /**
     * Must run while holding lock, as Condition.await requires; returns false if the timeout
     * passes without a signal.
     */
    internal fun await(timeoutMillis: Long = 1500L) = condition.await(
        timeoutMillis,
        TimeUnit.MILLISECONDS
    )

    internal fun reset() {
        state = ReadinessState.NotReady
        lock = ReentrantLock()
        condition = lock.newCondition()
    }

    fun withLock(block: () -> Unit) =
        lock.withLock { block() }

    internal fun release(lockState: ReadinessState) {
        // The state is written before signalling, so woken threads read the new value.
        state = lockState
        lock.withLock {
            condition.signalAll()
            SdkLogger.logd("Release lock", TAG)
        }
    }

    enum class ReadinessState { NotReady, Ready, Broken }
}
