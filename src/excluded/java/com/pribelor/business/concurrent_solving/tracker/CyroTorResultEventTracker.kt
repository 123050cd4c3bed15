/*
 * Turns each solving action, together with the UI state before and after it, into a list of
 * tracking events for the concurrent-solving result page. buildEvents is the only entry point. It
 * first handles the scroll and page-consumption actions, which return early, then adds
 * action-specific events, then appends one-time exposure events for the Pro tab. The mutable sets,
 * flags and start-time map belong to one tracker instance and carry deduplication across calls, so
 * events fire once per instance rather than once per action. The scroll offset grows across
 * ScrollYChanged actions until a page-consumption report sends it and resets it to zero.
 */
package com.pribelor.business.concurrent_solving.tracker

import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProEntitlement
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingAnimation
import com.pribelor.business.concurrent_solving.contract.CyroTorSolutionSharePhase
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.model.CyroTorAnswerTargetBuilder
import com.pribelor.business.concurrent_solving.model.CyroTorChatContextFactory
import com.pribelor.business.concurrent_solving.model.getSolutionIdText
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.ss.android.common.utility.extension.toBitString
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.ProPresentation
import cyrotor.ProSolvingEvent
import app.cyrotor.action.SolvingEvent
import cyrotor.getSolution
import app.dispatch.UiEvent
import tracking.EventBuilder
import ranges.RangeUtils

/** Tracker responsible for concurrent-solving result-side business events. */
class CyroTorResultEventTracker(
  private val clock: () -> Long = { System.currentTimeMillis() },
  private val pageConsumptionSink: (String, Map<String, Any?>) -> Unit = { _, _ -> },
) {
  // These flags are set once their exposure event is emitted and are not reset anywhere in this
  // class, so each such exposure fires at most once per tracker instance.
  private var firstGuideShown = false
  private var moreGauthProShown = false
  private var lockedCardsShown = false
  // Holds keys for both unlocked cards ("unlocked:<model>") and locked fake cards
  // ("locked:<model>"). The prefix lets the same model be reported once as locked and once as
  // unlocked.
  private val unlockedKeys = mutableSetOf<String>()
  // Keys of non-tutor items already reported as visible. They are never removed, so a later
  // visibility of the same key emits nothing.
  private val seenKeys = mutableSetOf<String>()
  // Passed to buildShortcutItems as its shownKeys set. It is cleared whenever the selected tab
  // changes.
  private val pendingKeys = mutableSetOf<String>()
  // Solution ids that have already produced solving_finish, so a repeated completion for the same
  // solution is dropped.
  private val finishedSolutionIds = mutableSetOf<String>()
  // Start timestamps keyed by localRequestId. They are removed on completion or failure; a
  // cancellation leaves its entry in place.
  private val solvingStartTimes = mutableMapOf<String, Long>()
  // Last tutor-entrance key reported. It is reset to null whenever the current tracking item is
  // not a tutor entrance, so that entrance can be reported again when it reappears.
  private var lastTutorEntranceId: String? = null
  // Largest scrollY seen since the last page-consumption report.
  private var maxScrollOffset = 0

  // Builds the events for one reducer step. Call it with the action and the states from before and
  // after that action was applied. Returns an empty list when nothing applies.
  fun buildEvents(
    action: SolvingEvent,
    previousState: CyroTorUiState,
    currentState: CyroTorUiState,
  ): List<UiEvent> {
    // This runs before the early returns below, so even a WebReport or scroll action that
    // coincides with a tab switch clears the pending keys.
    if (previousState.selectedTab != currentState.selectedTab) {
      pendingKeys.clear()
    }
    if (action is SolvingEvent.WebReport) {
      return emptyList()
    }
    if (action is SolvingEvent.ScrollYChanged) {
      // Only the maximum is kept. For example, scrollY values 120 and then 80 leave 120.
      maxScrollOffset = maxOf(maxScrollOffset, action.scrollY)
      return emptyList()
    }
    if (action is SolvingEvent.ReportPageConsumption) {
      reportPageConsumption(action, currentState)
      return emptyList()
    }
    val events = mutableListOf<UiEvent>()
    // A null result also counts as "not a tutor entrance" in the next check, so
    // lastTutorEntranceId is cleared.
    val itemEvent = createTrackingEvent(currentState)
    if (itemEvent?.itemType != "tutor_entrance") {
      lastTutorEntranceId = null
    }
    if (
      action is SolvingEvent.CymemexItemVisible &&
        currentState.selectedTab == CyroTorTab.GAUTH_PRO &&
        itemEvent != null &&
        action.key == itemEvent.key
    ) {
      // For tutor entrances, only a change of key is reported: visible A emits, A again emits
      // nothing, B emits, A again emits. Other items emit only on the first add of their key.
      val shouldReport =
        if (itemEvent.itemType == "tutor_entrance") {
          (lastTutorEntranceId != action.key).also {
            lastTutorEntranceId = action.key
          }
        } else {
          seenKeys.add(action.key)
        }
      if (shouldReport) {
        events +=
          EventBuilder.CustomEntranceEvent(
            eventName = itemEvent.itemType,
            eventParam = itemEvent.params,
            parentId = "thread_solving_page",
          )
      }
    }
    // When Stop changes the normal status, the item from the previous state is used. An "enter"
    // event is emitted only if that item was a tutor entrance.
    if (action == SolvingEvent.Stop && previousState.normalStatus.status != currentState.normalStatus.status) {
      val oldEvent = createTrackingEvent(previousState)?.takeIf { it.itemType == "tutor_entrance" }
      if (oldEvent != null) {
        events +=
          createToolEvent(
            buttonType = "enter",
            itemType = oldEvent.itemType,
            params = oldEvent.params,
          )
      }
    }

    // Pairs the clicked target with its button type; any other action gives null.
    val targetAndButton =
      when (action) {
        is SolvingEvent.CymemexImagePreviewClicked -> action.target to "view_pic"
        is SolvingEvent.CymemexFeedbackClicked -> {
          action.target to if (action.positive) "rating_good" else "rating_bad"
        }
        else -> null
      }
    if (targetAndButton != null && previousState.selectedTab == CyroTorTab.GAUTH_PRO) {
      // A click counts only if its target equals the answer target built from the previous state's
      // normal status. Clicks on any other target emit nothing.
      if (targetAndButton.first == CyroTorAnswerTargetBuilder.buildAnswerTarget(previousState.normalStatus)) {
        val (target, buttonType) = targetAndButton
        events +=
          createToolEvent(
            buttonType = buttonType,
            itemType = "solution_tools",
            parentId = "thread_solving_page",
            params =
              threadSolvingParams(previousState) +
                mapOf(
                  "question_id" to target.questionId.toString(),
                  "solution_id" to target.solutionId.toString(),
                  "answer_id" to target.answerId.toString(),
                  "ocr_subject" to previousState.question?.stemDesc?.subject.orEmpty(),
                  "solution_type" to "tutor",
                ),
          )
      }
    }

    // The safe cast yields null for any action that is not a ProSolveEvent, which falls through to
    // the null branch.
    when (val event = (action as? SolvingEvent.ProSolveEvent)?.event) {
      is ProSolvingEvent.ProSolvingStarted -> {
        // The start time is recorded only if a matching card, with the same model and request id,
        // is currently LOADING.
        if (currentState.proListState.models.any {
            it.model.model == event.modelKey &&
              it.localRequestId == event.localRequestId &&
              it.status == CyroTorProCardStatus.LOADING
          }
        ) {
          solvingStartTimes[event.localRequestId] = clock()
        }
      }
      is ProSolvingEvent.ProSolvingCompleted -> {
        // When the solution has no id text, nothing in this branch runs.
        val solutionId = getSolutionIdText(event.solution)
        if (solutionId != null) {
          val shouldReport =
            currentState.proListState.models.any {
              it.model.model == event.modelKey &&
                it.localRequestId == event.localRequestId &&
                it.serverSolutionId == solutionId &&
                it.status == CyroTorProCardStatus.SUCCESS
            }
          // The start time is taken out whether or not the finish event is reported.
          val startedAt = solvingStartTimes.remove(event.localRequestId)
          // add returns false for a solution id already reported, which suppresses duplicates.
          if (shouldReport && finishedSolutionIds.add(solutionId)) {
            events +=
              EventBuilder.ClickEvent(
                "solving_finish",
                null,
                threadSolvingParams(currentState) +
                  solutionParams(event.solution, event.modelKey, true) +
                  mapOf(
                    "item_type" to "solution_card",
                    "solving_duration" to (clock() - (startedAt ?: clock())).coerceAtLeast(0L),
                    "state" to event.solution.solutionStatus,
                  ),
                true,
              )
          }
        }
      }
      is ProSolvingEvent.ProSolvingFailed -> {
        // A failure only discards the start time; no event is emitted.
        solvingStartTimes.remove(event.localRequestId)
      }
      is ProSolvingEvent.ProSolvingCancelled -> Unit
      null -> Unit
    }

    when (action) {
      SolvingEvent.Reset -> events +=
        createToolEvent(
          buttonType = "close",
          params = threadSolvingParams(currentState),
        )
      SolvingEvent.Hide -> events += createShortcutItem(threadSolvingParams(currentState), "more_alert")
      SolvingEvent.Share -> {
        // Emits only on the IDLE to CREATING transition, so a Share arriving while a share is
        // already being created adds nothing.
        if (previousState.solutionShareState.phase == CyroTorSolutionSharePhase.IDLE &&
            currentState.solutionShareState.phase == CyroTorSolutionSharePhase.CREATING
        ) {
          events += createToolEvent(buttonType = "share", itemType = "more_alert", params = threadSolvingParams(currentState))
        }
      }
      SolvingEvent.Load -> events += createToolEvent(buttonType = "feedback", itemType = "more_alert", params = threadSolvingParams(currentState))
      SolvingEvent.Dismiss -> {
        // Emits gauth_solve only when this action actually switched the tab to GAUTH.
        if (previousState.selectedTab != currentState.selectedTab &&
            currentState.selectedTab == CyroTorTab.GAUTH
        ) {
          events +=
            createToolEvent(
              buttonType = "gauth_solve",
              params = threadSolvingParams(currentState),
            )
        }
      }
      SolvingEvent.Refresh -> {
        // Emits gauthpro_solve only when this action actually switched the tab to GAUTH_PRO.
        if (previousState.selectedTab != currentState.selectedTab &&
            currentState.selectedTab == CyroTorTab.GAUTH_PRO
        ) {
          events +=
            createToolEvent(
              buttonType = "gauthpro_solve",
              params = threadSolvingParams(currentState),
            )
        }
      }
      SolvingEvent.Expand -> {
        // show_more is emitted when the previous state was on the Pro tab and had other models
        // that were still collapsed. A null otherModels emits nothing.
        if (previousState.selectedTab == CyroTorTab.GAUTH_PRO) {
          previousState.proListState.otherModels
            ?.takeIf { !it.isExpanded }
            ?.let {
              events += createToolEvent(buttonType = "show_more", itemType = "more_gauthpro", params = threadSolvingParams(currentState))
            }
        }
      }
      is SolvingEvent.ProCardClicked -> {
        // The clicked card must match the model key and the server solution id and be SUCCESS.
        // Otherwise no event is emitted.
        previousState.proListState.models
          .firstOrNull {
            it.model.model == action.modelKey &&
              it.status == CyroTorProCardStatus.SUCCESS &&
              it.serverSolutionId == action.solutionId
          }
          ?.let { card ->
            val questionParams = threadSolvingParams(previousState)
            val solution =
              previousState.question
                ?.solutions
                .orEmpty()
                .firstOrNull { getSolutionIdText(it) == card.serverSolutionId }
            // If the question has no solution with the card's id, minimal parameters taken from
            // the card itself are used instead.
            val solutionParams =
              solution
                ?.let { solutionParams(it, card.model.model, true) }
                ?: mapOf(
                  "model_type" to card.model.model,
                  "solution_id" to card.serverSolutionId,
                  "is_unlock" to 1,
                )
            events +=
              createToolEvent(
                buttonType = "enter",
                itemType = "solution_card",
                params =
                  (questionParams + solutionParams) +
                    mapOf(
                      "is_free_guide" to 0,
                    ),
              )
          }
      }
      SolvingEvent.Collapse -> {
        // get_answer_now is reported only when the Pro tab was showing the purchase guide.
        if (previousState.selectedTab == CyroTorTab.GAUTH_PRO &&
            previousState.proListState.presentation is ProPresentation.ProPurchaseGuide
        ) {
          events +=
            createToolEvent(
              buttonType = "get_answer_now",
              itemType = "solution_card",
              params =
                threadSolvingParams(previousState) +
                  mapOf(
                    "from_source" to "gauthpro",
                    "is_unlock" to 0,
                    "is_free_guide" to 0,
                  ),
            )
        }
      }
      is SolvingEvent.ScreenshotTaken -> {
        val target = currentState.screenshotShareState.target
        // Emits only when a non-null screenshot target newly appears or changes.
        if (target != null && target != previousState.screenshotShareState.target) {
          events +=
            createToolEvent(
              buttonType = "screenshot",
              params = screenshotShareParams(currentState, target),
            )
        }
      }
      SolvingEvent.Open -> {
        // When questionTabParams returns null, no dialogue event is emitted. The same holds for
        // the question-tab events below.
        questionTabParams(currentState)
          ?.let {
            events +=
              createDialogueToolEvent(
                buttonType = "focus_free_dialogue",
                parentId = "concurrent_solving_page",
                params = it,
              )
          }
      }
      SolvingEvent.Show -> {
        questionTabParams(currentState)
          ?.let {
            events +=
              createDialogueToolEvent(
                buttonType = "open_attachment_menu",
                parentId = "concurrent_solving_page",
                params = it,
              )
          }
      }
      is SolvingEvent.ObleLiaMediaSourceClicked -> {
        questionTabParams(currentState)?.let {
          events +=
            createSendMessageEvent(
              buttonType =
                when (action.source) {
                  ChatInputMediaSource.CAMERA -> "camera"
                  ChatInputMediaSource.GALLERY -> "gallery"
                },
              itemType = "dialogue_tools",
              parentId = "concurrent_solving_page",
              params = it,
            )
        }
      }
      SolvingEvent.DeleteImageClicked -> {
        questionTabParams(currentState)?.let {
          events +=
            createSendMessageEvent(
              buttonType = "delete_image",
              itemType = "uploaded_image",
              parentId = "concurrent_solving_page",
              params = it,
            )
        }
      }
      is SolvingEvent.ObleLiaSubmitted -> {
        // The second let adds the submit event only when createChatSubmitEvent returns non-null.
        questionTabParams(currentState)
          ?.let {
            createChatSubmitEvent(
              content = action.content,
              imagesCount = action.imageResources.size,
              params = it,
              parentId = "concurrent_solving_page",
              hasVoice = action.isHaveVoiceContent,
            )
          }
          ?.let { events += it }
      }
      is SolvingEvent.ShortcutListShown -> {
        events +=
          buildShortcutItems(
            keys = action.keys,
            shownKeys = pendingKeys,
            baseParams = threadSolvingParams(currentState),
          )
      }
      is SolvingEvent.ShortcutSubmitted -> {
        events +=
          createShortcutEvent(
            key = action.key,
            baseParams = threadSolvingParams(currentState),
          )
      }
      is SolvingEvent.AnswerObleLiaClicked -> {
        // The tool event is emitted only when a chat context can be built from the current state.
        if (CyroTorChatContextFactory.buildChatContext(currentState) != null) {
          events += createToolEvent(
            buttonType = "focus_free_dialogue",
            params = threadSolvingParams(currentState) + mapOf("message_content" to ""),
          )
        }
      }
      SolvingEvent.Copy -> {
        events += createShortcutItem(threadSolvingParams(currentState), "text_tool")
      }
      is SolvingEvent.SelectionToolClicked -> {
        events +=
          createTextToolEvent(
            buttonType = action.buttonType,
            textContent = action.selectedText,
            params = threadSolvingParams(currentState),
          )
      }
      is SolvingEvent.SelectionToolbarClicked -> {
        events +=
          createTextToolEvent(
            buttonType = action.selectAskKey?.takeIf { it.isNotBlank() } ?: "free_dialogue",
            textContent = action.selectedText,
            params = threadSolvingParams(currentState),
          )
      }
      else -> Unit
    }

    // This exposure block runs on every action that reaches this point. The one-shot flags and key
    // sets keep it from repeating events.
    events +=
      if (currentState.selectedTab != CyroTorTab.GAUTH_PRO) {
        emptyList()
      } else {
        buildList {
          when (val presentation = currentState.proListState.presentation) {
          ProPresentation.ProPresentationIdle -> {
              // The first-guide exposure needs an entitled user and the FIRST_GUIDE loading
              // animation, and fires at most once.
              if (!firstGuideShown &&
                  currentState.proEntitlement == CyroTorProEntitlement.ENTITLED &&
                  currentState.proTabState.loadingAnimation == CyroTorProLoadingAnimation.FIRST_GUIDE
              ) {
                firstGuideShown = true
                add(
                  createShortcutItem(
                    baseParams =
                      threadSolvingParams(currentState) +
                        mapOf(
                          "is_unlock" to 1,
                          "is_free_guide" to 0,
                        ),
                    itemType = "gauthpro_guide",
                  ),
                )
              }
              currentState.proListState.models.forEach { card ->
                val key = "unlocked:${card.model.model}"
                // One solution_card exposure per model, because a model already in unlockedKeys is
                // skipped on later calls.
                if (unlockedKeys.add(key)) {
                  add(
                    createShortcutItem(
                      baseParams =
                        threadSolvingParams(currentState) +
                          mapOf(
                            "model_type" to card.model.model,
                            "is_unlock" to 1,
                            "is_free_guide" to 0,
                          ),
                      itemType = "solution_card",
                    ),
                  )
                }
              }
              // Comparing with false excludes a null otherModels, so this fires only when other
              // models exist and are collapsed.
              if (!moreGauthProShown && currentState.proListState.otherModels?.isExpanded == false) {
                moreGauthProShown = true
                add(
                  createShortcutItem(
                    baseParams =
                      threadSolvingParams(currentState) +
                        mapOf(
                          "is_unlock" to 1,
                          "is_free_guide" to 0,
                        ),
                    itemType = "more_gauthpro",
                  ),
                )
              }
            }
            is ProPresentation.ProPurchaseGuide -> {
              // The aggregate locked-card exposure is emitted once, ahead of the per-model locked
              // exposures.
              if (!lockedCardsShown) {
                lockedCardsShown = true
                add(
                  createShortcutItem(
                    baseParams =
                      threadSolvingParams(currentState) +
                        mapOf(
                          "is_unlock" to 0,
                          "is_free_guide" to 0,
                        ),
                    itemType = "solution_card",
                  ),
                )
              }
              presentation.fakeCards.forEach { card ->
                val key = "locked:${card.model.model}"
                // The "locked:" prefix keeps these keys apart from the "unlocked:" keys in the
                // same set.
                if (unlockedKeys.add(key)) {
                  add(
                    createShortcutItem(
                      baseParams =
                        threadSolvingParams(currentState) +
                          mapOf(
                            "model_type" to card.model.model,
                            "is_unlock" to 0,
                            "is_free_guide" to 0,
                          ),
                      itemType = "solution_card",
                    ),
                  )
                }
              }
            }
            is ProPresentation.ProPresentationUnavailable -> Unit
          }
        }
      }
    return events
  }

  // Computes viewing ratios from the accumulated scroll offset, sends a "page_view" record to
  // pageConsumptionSink, and then resets the offset.
  private fun reportPageConsumption(
    event: SolvingEvent.ReportPageConsumption,
    currentState: CyroTorUiState,
  ) {
    // A non-positive content or scroll-view height skips the report. The divisor contentHeight is
    // then never zero, and maxScrollOffset is kept for the next report.
    if (event.contentHeight <= 0 || event.scrollViewHeight <= 0) {
      return
    }
    // Integer percentage of the content reached, clamped to 0..100. For example, offset 600,
    // deviceHeight 800 and contentHeight 2000 give 1400*100/2000 = 70.
    val contentViewRatio =
      RangeUtils.clamp((maxScrollOffset + event.deviceHeight) * 100 / event.contentHeight, 0, 100)
    // Share of the web view that has been scrolled into sight; fully visible when the content fits.
    val webViewRatio =
      when {
        event.webViewHeight <= 0 -> 0
        // For example, scrollViewHeight 1000, contentHeight 3000, webViewHeight 1500 and offset
        // 1200 give (1000-1500+1200)*100/1500 = 46. No clamp is applied here.
        event.contentHeight > event.scrollViewHeight ->
          ((event.scrollViewHeight - (event.contentHeight - event.webViewHeight) + maxScrollOffset) * 100 / event.webViewHeight)
        else -> 100
      }
    val solution = getSolution(currentState)
    val params = threadSolvingParams(currentState).toMutableMap()
    solution?.let { itemSolution ->
      getSolutionIdText(itemSolution)?.let { params["solution_id"] = it }
    }
    // is_unlock is the bit form of false when there is no solution.
    params["is_unlock"] = (solution?.isSolutionUnlocked() == true).toBitString()
    params["device_height"] = event.deviceHeight
    params["content_height"] = event.contentHeight
    params["content_offsety"] = maxScrollOffset
    params["content_view_ratio"] = contentViewRatio
    params["web_view_ratio"] = webViewRatio
    params["webview_height"] = event.webViewHeight
    params["page_stay_time_duration"] = event.pageStayTimeDuration
    // params starts from threadSolvingParams and is then extended with the solution id, when one
    // exists, and the measured values above.
    pageConsumptionSink("page_view", params)
    // Resetting here makes the next report measure scrolling from zero.
    maxScrollOffset = 0
  }

}
