/*
 * Collects API calling events, writes aggregated batches to files under filesDir/api-calling named
 * by time and process id, and merges those files into reports for the event monitor. Events that
 * arrive before a successful init wait in a queue created with size 300, and init replays them at
 * its end. init schedules a delayed flush of the in-memory aggregated map to a file. In a live
 * process it also starts a self-rescheduling runnable that merges all files older than the current
 * period, deletes them and sends one monitor event per distinct status hash. getTimeSec supplies
 * period boundaries, aligned to multiples of period seconds.
 */
package com.bytedance.pumbaa.inventory

import android.content.Context
import android.os.Process
import android.os.SystemClock
import androidx.annotation.Keep
import app.apicalling.ApiCallingEvent
import com.bytedance.helios.common.utils.FixSizeLinkedList
import com.bytedance.pumbaa.common.business.SignalCenter
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import org.json.JSONArray
import org.json.JSONObject
import process.ProcessAliveChecker
import com.bytedance.helios.common.utils.WorkerThread
import java.io.File
import java.util.regex.Pattern

object ReportManager {

    fun init(
        ctx: Context,
        eventMonitor: IEventMonitor?,
        reportPeriodSec: Long,
        reportFields: List<String>
    ) {
        // Any exception ends init early and is swallowed. If that happens before the flag below is
        // set, reportLocal keeps queueing events.
        runCatching {
            period = reportPeriodSec
            val baseDir = File(ctx.filesDir, "api-calling")
            this.baseDir = baseDir
            // The flag is true only when the directory exists after this step. It gates both
            // reportLocal and aggregatingAndReporting.
            val debug = baseDir.isDirectory || baseDir.mkdirs()
            ReportManager.eventMonitor = eventMonitor
            reportFieldList.clear()
            reportFieldList.addAll(reportFields)

            isInitializationSuccessful = debug
            // Clears the task and delay of any earlier scheduled flush before a new one is
            // scheduled.
            pendingTask?.run {
                task = null
                delayMillis = -1
            }
            val handler = WorkerThread.getHandler()
            // After timerPeriodMillis (60,000 ms), the worker thread writes the in-memory
            // aggregated events to a file.
            val delayedTask = WorkerThread.DelayedTask(Runnable { flushAggregatingEvents() }, timerPeriodMillis)
            val message = handler.obtainMessage(-529657540)
            message.obj = delayedTask
            handler.sendMessageAtTime(message, SystemClock.uptimeMillis() + timerPeriodMillis)
            pendingTask = delayedTask

            if (ProcessAliveChecker.isAlive(ctx)) {
                // Runs once right away and then reschedules itself on the worker handler.
                object : Runnable {
                    override fun run() {
                        aggregatingAndReporting()
                        // The two getTimeSec() terms cancel when both calls fall in the same
                        // period, so the wake time is the current uptime plus the period plus 10
                        // s. For example, an uptime of 500 s with a period of 3600 gives 4110 s,
                        // which becomes 4,110,000 ms for postAtTime.
                        val uptimeOffsetSec = getTimeSec() - SystemClock.uptimeMillis() / 1000
                        val threadWakeAtSec =
                            getTimeSec() + reportPeriodSec /*下一个b的起点*/ - uptimeOffsetSec + 10 /*偏移*/
                        WorkerThread.getHandler().postAtTime(this, threadWakeAtSec * 1000)
                    }
                }.also {
                    WorkerThread.getHandler().post(it)
                }
            }

            if (ApiCallingServiceImpl.isDebug) {
                reportFields.toString()
            }
            // Replays events queued by reportLocal in queue order, passing true where live calls
            // pass false.
            pendingEvents.run {
                while (!isEmpty()) {
                    poll()?.let { event -> AggregatedEvent.EventReporter.report(event, true) }
                }
            }
        }.onFailure { throwable ->
            throwable.toString()
        }
    }

    @Keep
    fun reportLocal(event: ApiCallingEvent) {
        // Until init has succeeded and set baseDir, events are held in pendingEvents instead of
        // being reported.
        if (isInitializationSuccessful && baseDir != null) {
            AggregatedEvent.EventReporter.report(event, false)
        } else {
            pendingEvents.offer(event)
        }
    }

    @Keep
    private var isInitializationSuccessful: Boolean = false
    var eventMonitor: IEventMonitor? = null
    val timerPeriodMillis = 60_000L
    val reportFieldList = mutableListOf<String>()
    var period = 3600L

    val pendingEvents = FixSizeLinkedList<ApiCallingEvent>(300)

    @Keep
    private var baseDir: File? = null
    var pendingTask: WorkerThread.DelayedTask? = null


    /**
     * statusMap keys in this set go to the monitor's extra object, and all other keys go to
     * category.
     */
    val stackFieldKeys = setOf(
        "pl_page_stack",
        "pl_btm_stack",
        "time_grid",
        "call_stacks",
        "cookie_params",
        "nxet_info"
    )

    // Start of the current reporting period, in seconds
    fun getTimeSec(): Long {
        // With a period of 3600, nowSec 7500 gives 7500 - 300 = 7200.
        val nowSec = System.currentTimeMillis() / 1000
        return nowSec - nowSec % period
    }

    fun flushAggregatingEvents() {
        // Requires init to have set baseDir first, or the !! throws.
        AggregatedEvent.instances.aggregatingEvents(baseDir!!)
    }

    fun aggregatingAndReporting() {
        if (isInitializationSuccessful) {
            if (baseDir != null) {
                AggregatedEvent.instances.aggregatingAndReporting(baseDir!!)
            }
        }
    }

    private fun MutableMap<Int, AggregatedEvent>.aggregatingEvents(baseDir: File) {
        runCatching {
            // The file name is <epoch millis>-<pid>. aggregatingAndReporting parses the first
            // number to decide how old the file is.
            val filename = "${System.currentTimeMillis()}-${Process.myPid()}"
            val file = File(baseDir, filename)
            file.writeText(AggregatedEvent.gson.toJson(values))
            // The map is cleared only after the write succeeds, so events stay in memory if
            // writing throws.
            clear()
            if (ApiCallingServiceImpl.isDebug) {
                file.toString()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun MutableMap<Int, AggregatedEvent>.aggregatingAndReporting(baseDir: File) {
        // The current period's start in milliseconds, compared against each file's timestamp.
        val threadWakeAt = getTimeSec() * 1000

        mutableMapOf<Int, AggregatedEvent>().run {
            // Files whose names contain no digits-dash-digits sequence are skipped. find() matches
            // anywhere in the name.
            val pattern = Pattern.compile("(\\d+)-(\\d+)")
            baseDir.listFiles()?.forEach { file ->
                val matcher = pattern.matcher(file.name)
                if (matcher.find()) {
                    runCatching {
                        val timestamp = matcher.group(1)!!.toLong()

                        // Files from the current period are left for the next run
                        if (timestamp < threadWakeAt) {
                            kotlin.runCatching {
                                val result =
                                    AggregatedEvent.gson.fromJson(
                                        file.readText(),
                                        Array<AggregatedEvent>::class.java
                                    )
                                result.forEach { stack ->
                                    runCatching {
                                        // Records with the same status hash are merged by summing
                                        // counts and appending call stacks onto the first record
                                        // seen.
                                        if (containsKey(stack.getStatusHash())) {
                                            get(stack.getStatusHash())?.apply {
                                                count += stack.count
                                                callStacks.addAll(stack.callStacks)
                                            }
                                        } else {
                                            this[stack.getStatusHash()] = stack
                                        }
                                    }
                                }
                            }.onFailure {
                                // A parse failure is logged, and the file is still deleted on the
                                // next step.
                                it.printStackTrace()
                            }
                            // Only files older than the current period reach this deletion.
                            file.delete()
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }

            // Sends one monitor event per merged status hash. Nothing is sent when eventMonitor is
            // null, and the merged map is dropped either way.
            forEach {
                val aggregatedEvent = it.value
                eventMonitor?.run {
                    val metric = JSONObject()
                    metric.put("count", aggregatedEvent.count)
                    val category = JSONObject()
                    val extra = JSONObject()
                    aggregatedEvent.statusMap.forEach { entry ->
                        if (stackFieldKeys.contains(entry.key)) {
                            extra.put(entry.key, entry.value)
                        } else {
                            category.put(entry.key, entry.value)
                        }
                    }
                    // 公共类信息
                    category.put(
                        "ixnevik_app_version",
                        SignalCenter.getSignalValue("ixnevik_app_version")
                    )
                    category.put(
                        "ixnevik_version_code",
                        SignalCenter.getSignalValue("ixnevik_version_code")
                    )

                    // 额外信息，栈...
                    val jsonArray = JSONArray()
                    aggregatedEvent.callStacks.forEach { stack ->
                        jsonArray.put(stack)
                    }
                    // This replaces any call_stacks value copied from statusMap, because that key
                    // is also in stackFieldKeys.
                    extra.put("call_stacks", jsonArray)

                    if (ApiCallingServiceImpl.isDebug) {
                        JSONObject().apply {
                            put("service_name", "pns_api_calling_inventory")
                            put("metric", metric)
                            put("category", category)
                            put("extra", extra)
                        }.toString()
                    }
                    // Uses the same service name as the debug JSON built above.
                    monitorEvent("pns_api_calling_inventory", category, metric, extra)
                }
            }

        }
    }
}
