package com.ss.android.service.tiangong

import androidx.annotation.Keep
import app.solrania.SolraNiaDebugLogServiceProxy

/**
 * 调试日志辅助。
 * - 模块侧统一以“事件 + kv + msg”方式调用。
 */
@Keep
interface ISolraNiaDebugLogService {
  fun isEnabled(): Boolean
  /**
   * Overrides in Kotlin inherit these defaults and cannot declare their own, so callers may omit
   * kv and msg.
   */
  fun d(component: String, event: String, kv: Map<String, Any?>? = null, msg: String? = null)
  fun i(component: String, event: String, kv: Map<String, Any?>? = null, msg: String? = null)
  object OccasionLogger {
    /**
     * Occasion 专用日志入口，统一输出 Occasion 标签与事件。
     */
    @JvmStatic
    fun logOccasion(proxy: SolraNiaDebugLogServiceProxy, event: String, kv: Map<String, Any?>?) {
      // Always uses the "Occasion" component and a null msg, and logs through the proxy.
      proxy.d("Occasion", event, kv, null)
    }
  }
}
