package com.fenrozo.common.popqueue

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.fenrozo.common.popqueue.base.PopItem
import com.fenrozo.common.popqueue.base.PopStateMachine
import com.fenrozo.common.popqueue.base.PopTaskProcessor

/**
 * The pop queues: one task processor per owner, named ("Occasion") or a page's lifecycle. A
 * lifecycle's processor is dropped when that lifecycle is destroyed.
 */
object PopTaskManager {

    internal val processors = HashMap<Any, PopTaskProcessor>()

    internal fun getProcessor(owner: Any?): PopTaskProcessor? = owner?.let { processors[it] }

    private fun processorOf(owner: Any): PopTaskProcessor = processors.getOrPut(owner) {
        if (owner is Lifecycle) {
            owner.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    processors.remove(owner)
                }
            })
        }
        PopTaskProcessor()
    }

    /**
     * Queues the task in priority order. While a round runs, it joins that round at its next
     * step.
     */
    fun addTask(task: PopItem, owner: Any) {
        val processor = processorOf(owner)
        if (processor.remaining != null) {
            processor.addedTasks.add(task)
        } else {
            processor.taskQueue.add(task)
            processor.taskQueue.sortWith(processor.priorityComparator)
        }
    }

    /**
     * Starts a round for the first trigger; each task matches against the whole trigger list. A
     * round already running ignores it.
     */
    fun dispatchTriggers(triggers: List<String>, pageTag: String, owner: Any) {
        val trigger = triggers.firstOrNull() ?: return
        processorOf(owner).stateMachine?.dispatch(
            PopStateMachine.Event.RequestEvent(trigger, pageTag, triggers)
        )
    }

    /**
     * Ends the owner's running round: the task on screen can no longer report, and the finish
     * callback runs.
     */
    /**
     * Resumes the owner's queue when its page shows again: a round paused between two tasks goes
     * on to its next task.
     */
    fun attach(owner: Any?) {
        val processor = getProcessor(owner) ?: return
        processor.paused = false
        if (processor.stateMachine?.state == PopStateMachine.State.WaitingState) {
            processor.stateMachine.dispatch(PopStateMachine.Event.NextEvent())
        }
    }

    /** Pauses the owner's queue while its page is hidden: the next task waits for [attach]. */
    fun detach(owner: Any?) {
        getProcessor(owner)?.paused = true
    }

    fun forceEnd(owner: Any) {
        val processor = processors[owner] ?: return
        processor.currentTask = null
        processor.stateMachine?.dispatch(PopStateMachine.Event.FinishEvent())
    }
}
