/*
 * Holds per-session monitoring settings: a bid, a monitor, an enabled flag, the page URL,
 * blank-detect mode and destroy event name.
 */
package app.zennelio

import com.bytedance.android.monitorV2.lynx.blank.LynxBlankDetectMode
import com.bytedance.android.monitorV2.webview.a_2
import com.bytedance.android.monitorV2.webview.b_2

class MonitorSession @JvmOverloads constructor(
    val bid: String,
    monitor: a_2 = a_2(),
) {

    /**
     * Typed as b_2, though the constructor argument defaults to a fresh a_2.
     */
    val monitor: b_2 = monitor

    var enabled: Boolean = true

    var pageUrl: String = ""

    val blankDetectMode: LynxBlankDetectMode = LynxBlankDetectMode.DEFAULT

    val destroyEventName: String = "perf_destroy"

}
