/*
 * Samples this process's CPU share and memory use and stores the results as display text in the
 * MonitorStats fields, where null means nothing to show. The CPU reading suspends for about 360 ms
 * between two samples, while the memory reading returns at once.
 */
package com.ss.commonbusiness.monitor

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import com.ss.android.common.utility.context.BaseApplication
import j.a0.e.f.MonitorStats
import j.c.c.x0.CpuTimeReader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import java.text.DecimalFormat

suspend fun getCpuStatus() {
    try {
        val total = CpuTimeReader.getTotalCpuTime()
        val cpu = CpuTimeReader.getProcessCpuTime()
        // This pause is the sampling window, and the CPU share is this process's time over total
        // CPU time within it.
        delay(360)
        val totalNext = CpuTimeReader.getTotalCpuTime()
        val cpuNext = CpuTimeReader.getProcessCpuTime()
        if (total < 0.001 || totalNext < 0.001) {
            MonitorStats.cpuInfo = null
            return
        }
        val totalTime = totalNext - total
        if (totalTime < 0.01) {
            MonitorStats.cpuInfo = null
            return
        }
        // For example, a process delta of 9 over a total delta of 300 gives 3.0, formatted as
        // "3.00".
        var value = (1.0 * (cpuNext - cpu) * 100f / totalTime).toFloat()
        if (value < 0) {
            value = 0f
        }
        val cpuStat = DecimalFormat(".00").format(value)
        MonitorStats.cpuInfo = "\nCPU:${cpuStat}%"
    } catch (e: Exception) {
        // Cancellation is rethrown so that it still ends the calling coroutine.
        if (e is CancellationException) throw e
        // Failures reading CPU times clear the shown CPU text
        MonitorStats.cpuInfo = null
    }
}

fun getMemoryStatus() {
    val memoryInfo = Debug.MemoryInfo()
    Debug.getMemoryInfo(memoryInfo)
    // The PSS total is in kilobytes, so shifting by 10 gives megabytes, for example 204800 becomes
    // 200.
    val total = ((memoryInfo.getMemoryStat("summary.total-pss").toInt())) shr 10
    val maxMemory =
        (BaseApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).largeMemoryClass
    MonitorStats.memInfo = String.format("\nMEM:\n%d/%d", total, maxMemory)
}
