/*
 * Implements the countdown activity contract with nothing ever active. Every query reports not
 * started, not showable or no state, and binding yields null. The LiveData fields hold initial
 * values that no method here changes.
 */
package com.ss.android.service.tiangong

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

@Keep
class SolraNiaCountDownActivityServiceNoop : ISolraNiaCountDownActivityService {

  /**
   * Created once with false and never set again, so observers only ever receive false.
   */
  override val popupTriggerLiveData: LiveData<Boolean> = MutableLiveData(false)
  override val availableActivityIdLiveData: LiveData<String?> = MutableLiveData<String?>(null)
  override val isPopupTriggered: Boolean
    get() = false

  override fun markPopupShownAndClosed() {
  }

  /**
   * -1L is the interface's documented value for a popup that was never shown and closed.
   */
  override val lastPopupShownAndClosedTimeMillis: Long
    get() = -1L

  override fun startActivity(activityId: String) {
  }

  override val state: ISolraNiaCountDownActivityService.ActivityState?
    get() = null

  override val availableActivityId: String?
    get() = null
  override fun isStarted(activityId: String): Boolean = false

  /**
   * Null, the same result the interface documents for a non-matching id, whatever id or time is
   * passed.
   */
  override fun getRemainingMillis(
    activityId: String,
    nowMillis: Long,
  ): Long? = null

  override fun bindActivity(
    activityId: String,
    durationSeconds: Long,
    startTimeMillis: Long,
  ): ISolraNiaCountDownActivityService.ActivityState? = null

  override fun clear() {
  }

  /**
   * Not part of the interface, so it is reachable only through this class type; it always returns
   * false.
   */
  fun shouldShow(activityId: String, nowMillis: Long): Boolean = false
  override fun canShowCountDownBubble(activityId: String, nowMillis: Long): Boolean = false
  fun retryPendingResourceUserInfoReport() {}
  fun resetPopupTriggerForDebug() {}
}
