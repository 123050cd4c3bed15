/*
 * Implements the trigger activity code service with no stored code. Reads return null, binding a
 * material code yields no state, and clearing does nothing.
 */
package com.ss.android.service.tiangong

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

@Keep
class SolraNiaTriggerActivityCodeServiceNoop : ISolraNiaTriggerActivityCodeService {

  /**
   * 占位 LiveData，始终为 null。
   */
  val triggerActivityCodeLiveData: LiveData<String?> = MutableLiveData<String?>(null)
  
  override val triggerActivityCode: String?
    get() = null

  override fun bindMaterialTriggerActivityCode(
    triggerActivityCode: String,
    resourceId: String?,
  ): ISolraNiaTriggerActivityCodeService.TriggerActivityCodeState? = null

  override fun clearMaterialTriggerActivityCode() {
  }

  /**
   * Declared outside the interface and always null, matching bindMaterialTriggerActivityCode,
   * which never produces a state.
   */
  val state: ISolraNiaTriggerActivityCodeService.TriggerActivityCodeState?
    get() = null
}
