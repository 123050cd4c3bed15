/*
 * Defines the contract for a countdown activity. Popup trigger state is exposed both as a flag and
 * as LiveData. A bound ActivityState holds an id, a duration and a start time, and queries report
 * whether the bubble may show and how much time remains. The remaining time is documented as
 * derived from the bound start time and duration, so binding comes before those queries can yield
 * a value.
 */
package com.ss.android.service.tiangong

import androidx.annotation.Keep
import androidx.lifecycle.LiveData

interface ISolraNiaCountDownActivityService {
  // ===== 弹窗触发 =====
  val popupTriggerLiveData: LiveData<Boolean>
  val isPopupTriggered: Boolean

  /** 弹窗展示并关闭后调用 */
  fun markPopupShownAndClosed()
  
  /** 返回上一次“弹窗展示并主动关闭”的时间戳（毫秒），未弹过则返回 -1L */
  val lastPopupShownAndClosedTimeMillis: Long

  // ===== 活动状态（气泡 + 倒计时）=====
  fun startActivity(activityId: String)
  // ===== 状态查询（气泡）=====
  val state: ActivityState?
  val availableActivityId: String?
  val availableActivityIdLiveData: LiveData<String?>
  fun isStarted(activityId: String): Boolean
  fun canShowCountDownBubble(activityId: String, nowMillis: Long): Boolean

  /** 根据 startTimeMillis + durationSeconds 计算剩余毫秒；activityId 不匹配返回 null */
  fun getRemainingMillis(activityId: String, nowMillis: Long): Long?

  // ===== 协议绑定 =====
  /** 绑定当前活动的 durationSeconds + startTimeMillis */
  fun bindActivity(activityId: String, durationSeconds: Long, startTimeMillis: Long): ActivityState?

  fun clear()

  /**
   * As a data class, two states are equal only when activityId, durationSeconds and
   * startTimeMillis all match.
   */
  @Keep
  data class ActivityState(
    val activityId: String,
    val durationSeconds: Long,
    val startTimeMillis: Long,
  )
}
