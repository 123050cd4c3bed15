/*
 * Lets exactly one caller move the state from UNINITIALIZED to INITIALIZING, and hands that
 * caller's setup work to a poster that the caller supplies. The state then becomes READY or
 * FAILED, depending on whether the initializer returns or throws. Each successful transition is
 * reported once through onStateChanged, with its from and to states. Nothing here moves the state
 * back, so this class never retries a finished or failed initialization.
 */
package com.pribelor.common.business.solve.onetex

import java.util.concurrent.atomic.AtomicReference

/**
 * 统一治理 OneTeX 初始化的状态推进和并发入场判定。
 */
class OneTexInitializationCoordinator(
    val initializer: () -> Unit,
    val onStateChanged: (from: OneTexInitState, to: OneTexInitState) -> Unit = { _, _ -> }
) {
    // Shared across threads. The runtime also reads it directly, for logging and for its FAILED
    // check.
    val state: AtomicReference<OneTexInitState> = AtomicReference(OneTexInitState.UNINITIALIZED)

    /**
     * 判断当前是否已具备渲染条件。
     */
    fun isReady(): Boolean = state.get() == OneTexInitState.READY

    /**
     * 仅允许一个调用方把状态从未初始化推进到初始化中并接手任务。
     */
    fun beginInitialization(): Boolean {
        val from = OneTexInitState.UNINITIALIZED
        val to = OneTexInitState.INITIALIZING

        var won = false
        // Retries only while the state still reads UNINITIALIZED. A failed CAS with any other
        // state means another caller won or initialization has already ended, so this caller gets
        // false.
        while (true) {
            if (state.compareAndSet(from, to)) {
                won = true
                break
            } else if (state.get() != from) {
                break
            }
        }

        // Only the winner fires the callback, after its CAS, so this transition is logged exactly
        // once.
        if (won) {
            onStateChanged(from, to)
        }
        return won
    }

    /**
     * 抢到初始化权后通过 [post] 投递初始化任务，返回当前是否已就绪。
     */
    fun initializeAsynchronously(post: (task: () -> Unit) -> Unit): Boolean {
        if (beginInitialization()) {
            post(::performInitialization)
        }
        // Usually false on the winning call because post defers the task. It is true once an
        // earlier initialization has reached READY, or if post ran the task inline.
        return isReady()
    }

    /**
     * 执行真实 SDK 初始化，并回写初始化结果。
     */
    private fun performInitialization() {
        // Any Throwable from initializer, including the runtime's main-thread check, becomes
        // FAILED instead of escaping into the poster's thread.
        val nextState = try {
            initializer()
            OneTexInitState.READY
        } catch (e: Throwable) {
            OneTexInitState.FAILED
        }

        state.set(nextState)
        onStateChanged(OneTexInitState.INITIALIZING, nextState)
    }

    /**
     * Runs the requests that wait for the start-up decision. Scenes post their own initialization
     * (OneTexRuntime.prepare), so none wait here.
     */
    fun dispatchPending() {
    }
}
