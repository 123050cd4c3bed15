/*
 * Turns server popup configs into OccasionPriorityTask objects and decides, from locally stored
 * show counts, whether each one may show. createTaskInternal maps an occasion name to a trigger
 * tag and calls createCommonOccasionTask, which sets up the task's show condition and finish
 * callback. Those conditions run conditionAndLog, which reads per-occasion and per-scene JSON from
 * OccasionSharedPrefs and checks it against the config's rules through isWithinShowLimits.
 * showPopup and showFullPage queue an OccasionPopDialog with EhiSimplePopManager under a page tag,
 * and their failure paths end by calling the finish callback with false.
 */
package com.ss.android.business.membership.occasion

import androidx.lifecycle.LifecycleCoroutineScope
import app.debug2.DebugServiceProxy
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG
import com.fenrozo.common.popqueue.base.PopItem
import com.fenrozo.common.simple.dialogmanager.EhiSimplePopManager
import com.ss.android.common.utility.GsonUtils
import kotlinx.coroutines.launch
import logging.Logger
import occasion.OccasionLogger
import occasion.OccasionReporter

object OccasionTaskFactory {
  val startTimeMillis = System.currentTimeMillis()
  /**
   * Maps a trigger tag to the popup names that dismissPopupsForTrigger removes; each popup name is
   * also one that createTaskInternal handles, and a tag without an entry dismisses nothing.
   */
  val triggerPopupMap: Map<String, Set<String>> = mapOf(
    "rate_back_to_home" to setOf("occasionRateBack"),
    "solving" to setOf(
      "occasionSolvingAndBack", "occasionSolvingUsage",
      "occasionMoreThanTwoSolvingUsage", "occasionMoreThanFiveSolvingUsage",
      "occasionIntermediateSolvingUsage", "occasionSolvingDeeplyUsage"
    )
  )
  /**
   * Union of every popup name in triggerPopupMap; a name listed under two triggers appears only
   * once.
   */
  val allPopupScenes: Set<String> = triggerPopupMap.values.flatten().toSet()

  const val SOLVING_USAGE_THRESHOLD = 1
  const val MORE_THAN_TWO_SOLVING_THRESHOLD = 2
  const val MORE_THAN_FIVE_SOLVING_THRESHOLD = 5
  const val INTERMEDIATE_SOLVING_THRESHOLD = 10
  const val DEEPLY_SOLVING_THRESHOLD = 30

  /**
   * The debug flag returns true before any storage is read; otherwise the occasion's stored counts
   * are checked, and any blocking reason is logged, reported and turned into false.
   */
  private fun conditionAndLog(occasion: String, scene: String, config: PB_EI_POPUP_CONFIG.PopupConfig?): Boolean {
    if (DebugServiceProxy.instance.forceShowOccasionPopup) {
      OccasionLogger.log("OccasionTaskFactory", "[conditionAndLog] force pass local rules occasion=$occasion scene=$scene")
      return true
    }
    // Show data for this occasion is stored as JSON under the key prefix occasion_ and parsed into
    // LocalShowingData; scene data uses the prefix scene_ and is read in getLocalShowingReason.
    val localShowingData = GsonUtils.fromJson(
      OccasionSharedPrefs.instance.get("", "occasion_$occasion"),
      LocalShowingData::class.java
    )
    val localShowingReason = getLocalShowingReason(localShowingData, scene, config)
    // A null reason means both the occasion limits and the scene limits passed.
    val shouldShow = localShowingReason == null
    Logger.d("OccasionTaskFactory", "[conditionAndLog]$occasion $scene $localShowingReason")
    // Only blocked attempts are reported, with chance_cooling or scene_cooling as the reason.
    if (localShowingReason != null) OccasionReporter.reportOccasion(occasion, localShowingReason)
    return shouldShow
  }

  fun dismissPopupsForTrigger(trigger: String) {
    // Dismissal always targets the take_photo page tag, whichever trigger is given.
    triggerPopupMap.get(trigger)?.forEach { popupName -> EhiSimplePopManager.dismissPop("take_photo", popupName) }
  }

  fun createTaskInternal(
    popupConfig: PB_EI_POPUP_CONFIG.PopupConfig?,
    popCount: Int,
    executionGuard: TakePhotoExecutionGuard?
  ): OccasionPriorityTask? {
    // A null config, a missing occasion name or a name not listed below gives no task.
    if (popupConfig == null) return null
    val occasionName = popupConfig.occasionName ?: return null
    // Each occasion picks a trigger tag for its task. For example, occasionMoreThanTwoSolvingUsage
    // gets the tag solving, keeps the execution guard and has its default condition replaced by
    // moreThanTwoSolvingCallback. The writing, calculator and advanced-model occasions get no
    // guard, and only occasionSolvingAndBack passes showOnce as true.
    return when (occasionName) {
      "occasionWritingUsage" -> createCommonOccasionTask(popCount, "writingUsage", popupConfig, false, null)
      "occasionRateBack" -> createCommonOccasionTask(popCount, "rate_back_to_home", popupConfig, false, executionGuard)
      "occasionCalculatorUsage" -> createCommonOccasionTask(popCount, "calculatorUsage", popupConfig, false, null)
      "occasionAdvancedModelLimitReached" -> createCommonOccasionTask(
        popCount,
        "advancedModelUsage",
        popupConfig,
        false,
        null
      )?.apply { canShowCondition = advancedModelLimitCallback(occasionName, popupConfig) }
      "occasionAdvancedModelUsage" -> createCommonOccasionTask(
        popCount,
        "advancedModelUsage",
        popupConfig,
        false,
        null
      )?.apply { canShowCondition = advancedModelUsageCallback(occasionName, popupConfig) }
      "occasionSolvingUsage" -> createCommonOccasionTask(popCount, "solving", popupConfig, false, executionGuard)?.apply {
        // The replacement runs the same conditionAndLog check. sceneName is already known to be
        // non-null here, because createCommonOccasionTask returned null otherwise, so orEmpty in
        // the callback has no effect.
        canShowCondition = solvingUsageCallback(occasionName, popupConfig)
      }
      "occasionMoreThanTwoSolvingUsage" -> createCommonOccasionTask(
        popCount,
        "solving",
        popupConfig,
        false,
        executionGuard
      )?.apply { canShowCondition = moreThanTwoSolvingCallback(occasionName, popupConfig) }
      "occasionMoreThanFiveSolvingUsage" -> createCommonOccasionTask(
        popCount,
        "solving",
        popupConfig,
        false,
        executionGuard
      )?.apply { canShowCondition = moreThanFiveSolvingCallback(occasionName, popupConfig) }
      "occasionIntermediateSolvingUsage" -> createCommonOccasionTask(
        popCount,
        "solving",
        popupConfig,
        false,
        executionGuard
      )?.apply { canShowCondition = intermediateSolvingCallback(occasionName, popupConfig) }
      "occasionSolvingDeeplyUsage" -> createCommonOccasionTask(
        popCount,
        "solving",
        popupConfig,
        false,
        executionGuard
      )?.apply { canShowCondition = deeplySolvingCallback(occasionName, popupConfig) }
      "occasionSolvingAndBack" -> createCommonOccasionTask(popCount, "solving", popupConfig, true, executionGuard)
      "occasionRate" -> createCommonOccasionTask(popCount, "rate", popupConfig, false, executionGuard)
      else -> null
    }
  }

  /**
   * scene is the trigger tag chosen by createTaskInternal, while scene1 is the config's own
   * sceneName; the two can differ, and the limits check and the show record use scene1.
   */
  private fun createCommonOccasionTask(
    popCount: Int,
    scene: String,
    popupConfig: PB_EI_POPUP_CONFIG.PopupConfig,
    showOnce: Boolean,
    executionGuard: TakePhotoExecutionGuard?
  ): OccasionPriorityTask? {
    val occasion = popupConfig.occasionName
    // A missing sceneName or occasionName gives no task, so every task built here has both.
    val scene1 = popupConfig.sceneConfig?.sceneName ?: return null
    if (occasion == null) return null
    // showAction and finishCallback both receive this task and the same arguments, so both act on
    // the one task instance.
    return OccasionPriorityTask(popCount).apply {
      getTriggerTags = setOf(scene)
      canShowCondition = {
        conditionAndLog(occasion, scene1, popupConfig)
      }
      enabled = true
      showAction = CommonOccasionPopupCallback(showOnce, occasion, this, executionGuard, scene, popCount, scene1)
      finishCallback = createPopupFinishCallback(showOnce, occasion, this, executionGuard, scene, popCount, scene1)
    }
  }

  /**
   * Records a show only when showOnce is set and the pop reported success; the PopItem is ignored.
   * finishWithoutPopup and the paths in showFullPage pass false, so they never record a show.
   */
  private fun createPopupFinishCallback(
    showOnce: Boolean, occasionName: String, popupTask: OccasionPriorityTask,
    executionGuard: TakePhotoExecutionGuard?, scene: String, popCount: Int, scene1: String
  ): (PopItem, Boolean) -> Unit = { _, showSuccess ->
    if (showOnce && showSuccess) {
      OccasionDataManager.recordShowPop(scene1, occasionName)
      OccasionLogger.log("OccasionTaskFactory", "[createCommonOccasionTask]$occasionName $scene finished")
    }
  }

  // Ends the attempt with the given reason and reports the task as finished without a popup.
  internal fun finishWithoutPopup(
    attempt: OccasionTaskAttempt,
    popupFinishCallback: (PopItem, Boolean) -> Unit,
    task: OccasionPriorityTask,
    executionGuard: TakePhotoExecutionGuard?,
    reason: String
  ) {
    // The guard receives the reason before the finish callback runs with false.
    executionGuard?.onCandidateFinishedWithoutPopup(attempt, reason)
    popupFinishCallback(task, false)
  }

  /**
   * Runs the same conditionAndLog check as the default condition; this one is internal, while the
   * similar callbacks below are private.
   */
  internal fun advancedModelLimitCallback(occasionName: String, popupConfig: PB_EI_POPUP_CONFIG.PopupConfig): () -> Boolean = {
    conditionAndLog(occasionName, popupConfig.sceneConfig?.sceneName.orEmpty(), popupConfig)
  }

  private fun advancedModelUsageCallback(occasionName: String, popupConfig: PB_EI_POPUP_CONFIG.PopupConfig): () -> Boolean = {
    conditionAndLog(occasionName, popupConfig.sceneConfig?.sceneName.orEmpty(), popupConfig)
  }

  private fun solvingUsageCallback(occasionName: String, popupConfig: PB_EI_POPUP_CONFIG.PopupConfig): () -> Boolean = {
    conditionAndLog(occasionName, popupConfig.sceneConfig?.sceneName.orEmpty(), popupConfig)
  }

  private fun moreThanTwoSolvingCallback(occasionName: String, popupConfig: PB_EI_POPUP_CONFIG.PopupConfig): () -> Boolean = {
    conditionAndLog(occasionName, popupConfig.sceneConfig?.sceneName.orEmpty(), popupConfig)
  }

  private fun moreThanFiveSolvingCallback(occasionName: String, popupConfig: PB_EI_POPUP_CONFIG.PopupConfig): () -> Boolean = {
    conditionAndLog(occasionName, popupConfig.sceneConfig?.sceneName.orEmpty(), popupConfig)
  }

  private fun intermediateSolvingCallback(occasionName: String, popupConfig: PB_EI_POPUP_CONFIG.PopupConfig): () -> Boolean = {
    conditionAndLog(occasionName, popupConfig.sceneConfig?.sceneName.orEmpty(), popupConfig)
  }

  private fun deeplySolvingCallback(occasionName: String, popupConfig: PB_EI_POPUP_CONFIG.PopupConfig): () -> Boolean = {
    conditionAndLog(occasionName, popupConfig.sceneConfig?.sceneName.orEmpty(), popupConfig)
  }

  /**
   * Returns false as soon as one limit is reached, and passes when data is null or rules is null.
   * Only the first rule of each name counts, and content that does not parse as a Long skips that
   * rule. For example, MaxShowTimePerDay 3 with todayCount 3 fails, and IntervalTimeInMin 30 with
   * the last show 20 minutes ago gives 1,200,000 < 1,800,000 ms, which also fails.
   */
  fun isWithinShowLimits(data: LocalShowingData?, rules: List<PB_EI_POPUP_CONFIG.Rule>?): Boolean {
    if (data == null) return true
    if (rules?.firstOrNull { rule -> rule.ruleName == "MaxShowTimePerDay" }?.content?.toLongOrNull()?.let { data.todayCount >= it } == true) return false
    if (rules?.firstOrNull { rule -> rule.ruleName == "MaxShowTime" }?.content?.toLongOrNull()?.let { data.totalCount >= it } == true) return false
    if (rules?.firstOrNull { rule -> rule.ruleName == "IntervalTimeInMin" }?.content?.toLongOrNull()?.let { System.currentTimeMillis() - data.lastShowTime < it * 60000 } == true) return false
    // Comparing with != true makes a missing or unparsable hour rule pass, as the earlier checks
    // do.
    return rules?.firstOrNull { rule -> rule.ruleName == "IntervalTimeInHour" }?.content?.toLongOrNull()?.let { System.currentTimeMillis() - data.lastShowTime < it * 3600000 } != true
  }

  /**
   * Occasion limits are checked first, and the scene's stored data is read only when they pass, so
   * a blocked occasion always reports chance_cooling.
   */
  private fun getLocalShowingReason(data: LocalShowingData?, scene: String, popupConfig: PB_EI_POPUP_CONFIG.PopupConfig?): String? =
    if (!isWithinShowLimits(data, popupConfig?.rules)) "chance_cooling"
    else if (!isWithinShowLimits(
        GsonUtils.fromJson(OccasionSharedPrefs.instance.get("", "scene_$scene"), LocalShowingData::class.java),
        popupConfig?.sceneConfig?.rules
      )) "scene_cooling"
    else null

  internal fun showPopup(
    popCount: Int,
    attempt: OccasionTaskAttempt?,
    executionGuard: TakePhotoExecutionGuard?,
    popupTask: OccasionPriorityTask,
    pageTag: String,
    occasionName: String,
    showAction: (() -> Boolean) -> Unit,
    popupFinishCallback: (PopItem, Boolean) -> Unit
  ) {
    // Queues the dialog under pageTag; showAction and popupFinishCallback are passed along with it
    // rather than run here.
    EhiSimplePopManager.addPop(
      pageTag,
      OccasionPopDialog(popCount, attempt, executionGuard, popupTask, occasionName, pageTag, showAction, popupFinishCallback)
    )
  }

  internal fun showFullPage(
    scope: LifecycleCoroutineScope,
    scene: String,
    occasionName: String,
    popResultConfig: PB_EI_POPUP_CONFIG.Popup,
    videoLocalUrl: String,
    popupFinishCallback: (PopItem, Boolean) -> Unit,
    task: OccasionPriorityTask,
    pageTag: String,
    popCount: Int,
    byDefault: Boolean,
    executionGuard: TakePhotoExecutionGuard?,
    attempt: OccasionTaskAttempt?
  ) {
    val popupRoute = popResultConfig.route
    // Without a route no dialog is queued. The guard is told popup_route_missing only when both
    // attempt and guard exist, and the task finishes with false in either case.
    if (popupRoute == null || popupRoute.isBlank()) {
      if (attempt != null && executionGuard != null) {
        executionGuard.onCandidateFinishedWithoutPopup(attempt, "popup_route_missing")
      }
      popupFinishCallback(task, false)
      return
    }
    showPopup(
      popCount,
      attempt,
      executionGuard,
      task,
      pageTag,
      occasionName,
      {
        // return@showPopup leaves only this lambda, not showFullPage; when the confirm check
        // fails, nothing is launched and no finish callback runs here.
        if (!it()) return@showPopup
        scope.launch {
          showSparkFullPage(
            popResultConfig,
            scene,
            occasionName,
            videoLocalUrl,
            byDefault,
            popupRoute
          )
        }.invokeOnCompletion {
          // invokeOnCompletion runs whether the coroutine completes normally, fails or is
          // cancelled, so in each case the pop is dismissed and the task finishes with false.
          EhiSimplePopManager.dismissPop(pageTag, occasionName)
          popupFinishCallback(task, false)
        }
      },
      popupFinishCallback
    )
  }
}
