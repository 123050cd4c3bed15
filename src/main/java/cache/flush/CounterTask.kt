/*
 * Runs on the monitor thread for immediate settings and adds one to the persisted count under
 * type##index##flag##metric.
 */
package cache.flush

import com.bytedance.helios.sdk.ContentView

internal class CounterTask (
    private val configIndex: Int,
    private val metricValue: String,
) : Runnable {

    override fun run() {
        val i = configIndex
        val str = metricValue
        val key = ApiStatistics.joinKey(ApiStatistics.settingsList[i].type, i, ContentView.currentFlag(), str)
        ApiStatistics.repo!!.putLong(key, ApiStatistics.repo!!.getLong(key) + 1)
    }
}
