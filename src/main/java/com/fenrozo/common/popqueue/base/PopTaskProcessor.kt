/*
 * Runs pop-up tasks one at a time, driven by PopStateMachine. A RequestEvent records trigger,
 * pageTag and tags and starts a fresh iterator over taskQueue. The first matching task is run, and
 * its finish listener sends TaskDoneEvent; a NextEvent (unless paused) then continues from the
 * same iterator. When no task matches, FinishEvent merges pending additions, clears doneKeys,
 * drops the iterator and calls finishCallback. The fields are shared state that onTransition
 * updates in event order.
 */
package com.fenrozo.common.popqueue.base

import com.welsato.common.track.LogParams
import com.fenrozo.common.popqueue.base.PopStateMachine.Event
import com.fenrozo.common.popqueue.base.PopStateMachine.State
import com.ss.commonbusiness.context.track.logEventWithParams
import java.util.LinkedList
import logging.AppLoggerHolder

internal class PopTaskProcessor {
    
    val taskQueue = LinkedList<PopItem>()
    /**
     * Tasks added during a round. NextEvent merges them into the current iteration; otherwise
     * FinishEvent moves them into taskQueue.
     */
    val addedTasks = ArrayList<PopItem>()
    /**
     * Tasks not yet checked in the current round. It is null outside a round.
     */
    var remaining: MutableIterator<PopItem>? = null
    var currentTask: PopItem? = null
    var trigger: String? = null
    var pageTag: String = ""
    var tags: List<String>? = null
    val doneKeys = ArrayList<String>()
    var finishCallback: PopCallback? = null
    /** Set while the owner's page is hidden: a finished task does not start the next one. */
    var paused = false
    /**
     * Priority of the task most recently run. trackFinish uses it.
     */
    var priority = -1
    val priorityComparator = PriorityComparator()
    val stateMachine: PopStateMachine? = PopStateMachine(::onTransition)
    
    /**
     * 上报本轮弹窗任务结束的埋点
     */
    fun trackFinish() {
        // With 5 queued tasks and a last run priority of 3, fail_count is 2. It is 0 when no round
        // is active.
        val failCount = if (remaining == null) 0 else taskQueue.size - priority
        val params = LogParams().apply {
            put("type", "pop_task_finish")
            put("total_count", taskQueue.size)
            put("fail_count", failCount)
        }
        logEventWithParams("dev_feature_stability", params, false)
    }
    
    private fun onTransition(event: Event, old: State, new: State) {
        when (event) {
            is Event.RequestEvent -> {
                remaining = taskQueue.iterator()
                trigger = event.trigger
                tags = event.tags
                pageTag = event.pageTag
                // If nothing matches, the round finishes at once. This nested dispatch works
                // because the machine is already Running.
                findRunnableTask(trigger!!, pageTag, tags)?.let(::runTask) ?: stateMachine?.dispatch(
                    Event.FinishEvent()
                )
            }
            
            is Event.NextEvent -> {
                if (addedTasks.isNotEmpty()) {
                    val newTaskList = LinkedList<PopItem>()
                    // The unchecked tasks plus the added ones are sorted into a new iterator, so
                    // added tasks can still run in this round in priority order.
                    remaining?.forEach(newTaskList::add)
                    newTaskList.addAll(addedTasks)
                    newTaskList.sortWith(priorityComparator)
                    taskQueue.addAll(addedTasks)
                    addedTasks.clear()
                    remaining = newTaskList.iterator()
                }
                
                // The machine is Running again at this point, so FinishEvent is a valid transition
                // if nothing else matches.
                findRunnableTask(trigger!!, pageTag, tags)?.let(::runTask)
                    ?: stateMachine?.dispatch(Event.FinishEvent())
            }
            
            is Event.TaskDoneEvent -> {
                AppLoggerHolder.i("PopTask", "end    key=${event.task.key} done=${event.done}")
                // Cleared so that a late finish call from this task fails the identity check in
                // runTask's listener.
                currentTask = null
                if (event.done) {
                    doneKeys.add(event.task.key)
                    if (!event.task.isActive()) {
                        event.task.show()
                    }
                }
                // While paused, the machine stays Waiting until a NextEvent is dispatched.
                if (!paused) {
                    stateMachine?.dispatch(Event.NextEvent())
                }
            }
            
            is Event.FinishEvent -> {
                addedTasks.takeIf(ArrayList<PopItem>::isNotEmpty)?.let { added ->
                    taskQueue.addAll(added)
                    taskQueue.sortWith(priorityComparator)
                    added.clear()
                }
                // The next round starts with no recorded done keys, and remaining is nulled so
                // trackFinish reports 0 failures.
                doneKeys.clear()
                remaining = null
                finishCallback?.execute()
            }
        }
    }
    
    fun findRunnableTask(
        trigger: String,
        pageTag: String,
        tags: List<String>?
    ): PopItem? {
        // forEach consumes the shared iterator, so every checked task, including the match, is
        // skipped for the rest of the round. The return inside forEach leaves findRunnableTask
        // itself.
        remaining?.forEach { task ->
            AppLoggerHolder.i("PopTask", "check  key=${task.key} priority=${task.priority}")
            if (task.matches(trigger, pageTag, tags, doneKeys)) {
                return task
            }
        }
        return null
    }
    
    fun runTask(popItem: PopItem) {
        priority = popItem.priority
        currentTask = popItem
        AppLoggerHolder.i("PopTask", "show   key=${popItem.key} priority=${popItem.priority}")
        // Only a finish from the current task dispatches TaskDoneEvent, so repeated or stale
        // callbacks are dropped.
        popItem.setFinishListener { info, done ->
            info.takeIf {
                info == currentTask
            }?.let {
                stateMachine?.dispatch(Event.TaskDoneEvent(it, done))
            }
        }
    }
    
}
