package com.ss.android.service.tiangong

import androidx.annotation.Keep

@Keep
class SolraNiaDebugLogServiceNoop : ISolraNiaDebugLogService {
  /**
   * Reports logging off; d and i drop every call.
   */
  override fun isEnabled(): Boolean {
    return false
  }

  override fun d(component: String, event: String, kv: Map<String, Any?>?, msg: String?) {
  }

  override fun i(component: String, event: String, kv: Map<String, Any?>?, msg: String?) {
  }
}
