/*
 * Turns home-page view actions into grid state, analytics events and one-shot navigation effects
 * for a grid of feature entries and an ask input. On ViewCreated the grid is built from the remote
 * home-page config snapshot. When that snapshot has no item list and the user is eligible, a
 * language-matched local list is used instead, and a Snap item is always appended. Ask submissions
 * go either to a tutor chat effect or to the text search submitter, depending on the decision from
 * askDecisionProvider. The pending flag, shared by ask send and guide query clicks, blocks
 * repeated tutor launches until PageResumed or FeatureOpened clears it, while the event emitter
 * keeps exposure state that other intents reset.
 */
package com.ss.android.business.homepagev2.mvi

import android.net.Uri
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import com.ss.android.business.homepagev2.fallback.HomeFallbackLanguage
import com.ss.android.business.homepagev2.guide.HomeAskGuideQueryLoader
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.business.homepagev2.util.HomeAskEventEmitter
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.infrastructure.abtest.readFixedHomeEligibility
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.service.glivetutor.TutorChatContentType
import com.ss.android.service.glivetutor.TutorChatInputPayload
import com.ss.android.service.glivetutor.TutorChatRoutePayload
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.track.logEventWithParams
import app.dispatch.ViewAction
import app.feature.cards.FeatureItem
import events.EventBuilder
import homepage.config.HomePageConfigProxy
import homefallback.FallbackGridItems
import homefallback.HomeFallbackLanguageMatcher
import logging.AppLogger
import textsearch.SearchSubmission

/**
 * Holds the whole grid screen in one HomeGridUIState, updated through innerUIState copies so
 * fields that an action does not touch are kept.
 */
class HomeGridViewModel : BaseMVIViewModel<HomeGridUIState>() {
    /**
     * Called again on every intent that needs it, so the submit target can differ between calls;
     * the default goes through the companion's defaultAskDecision.
     */
    private val askDecisionProvider: () -> HomeAskInputDecision = Companion::defaultAskDecision
    private val textSearchSubmitter: (SearchSubmission.Query, Long) -> Unit = { _, _ -> }
    private val qaBasicExperienceEnabledProvider: () -> Boolean = { false }
    /**
     * Sends every tracked event through this view model's autoEmitEvent and also holds the
     * exposure state (trackedKeys, submitted) that the intents below read and reset.
     */
    private val eventTracker = HomeAskEventEmitter { event -> autoEmitEvent(event) }
    /**
     * Set when a tutor chat is launched from ask send or a guide query, and cleared only by
     * PageResumed or FeatureOpened, so a second launch before then is dropped.
     */
    private var pending = false

    override fun createInitialState(): HomeGridUIState = HomeGridUIState()

    override fun handleAction(action: ViewAction) {
        when (action) {
            HomeGridMVIIntent.ViewCreated -> {
                // Rebuilds the grid from the current config on every ViewCreated, replacing any
                // earlier items.
                innerUIState.value = innerUIState.value.copy(
                    items = buildGridItems(),
                )
            }

            is HomeGridMVIIntent.FeatureClick -> {
                // Only Feature items are searched, so a key that matches nothing (or the Snap
                // item) returns silently without tracking or navigation.
                val currentItem = innerUIState.value.items.filterIsInstance<FeatureItem.Feature>()
                    .firstOrNull { it.key == action.key }
                    ?: return
                // The click is tracked before routing, so it is counted even when the type turns
                // out to be unhandled; a null result from firstDurationParams adds no keys.
                eventTracker.emit(
                    EventBuilder.ClickEvent(
                        eventName = "enter",
                        position = "quick_tools",
                        params = mutableMapOf<String, Any>(
                            "target_tools" to currentItem.type.toString(),
                        ) + (eventTracker.firstDurationParams().orEmpty())
                    )
                )
                // A non-empty jumpUrl takes priority over type routing, and the item is opened
                // through the router without the panel.
                val fullSolveUri = currentItem.jumpUrl
                if (!fullSolveUri.isNullOrEmpty()) {
                    autoEmitEvent(HomeGridMVIEffect.JumpRouter(fullSolveUri))
                    return
                }
                // Without a URL, only types 2, 3, 5 and 7 reach the panel below; for example a
                // type 4 item with an empty jumpUrl is logged as unhandled and nothing opens.
                when (currentItem.type) {
                    2, 3, 5, 7 -> Unit

                    else -> {
                        logEventWithParams(
                            "dev_feature_stability",
                            LogParams().also {
                                it.put("type", "new_home_quick_tool_route_unhandled")
                                it.put("item_type", currentItem.type.toString())
                                it.put("name", currentItem.title)
                                it.put("content", currentItem.subtitle)
                            },
                            false,
                        )
                        return
                    }
                }

                // The panel receives the raw item type, which the handler uses to pick the tool.
                autoEmitEvent(HomeGridMVIEffect.OpenGalroTroPanel(featureType = currentItem.type))
            }

            is HomeGridMVIIntent.AskMeAnythingSend -> {
                // A null text becomes an empty string, so the blank checks below treat null and
                // whitespace-only input the same.
                val queryText = action.payload.text?.trim().orEmpty()
                // Any submit target other than the two handled here ignores the send.
                when (askDecisionProvider().submitTarget) {
                    HomeAskSubmitTarget.AI_TUTOR_THREAD -> {
                        // A tutor send needs either non-blank text or at least one attachment.
                        if (queryText.isBlank() && action.payload.resourceInfo.isEmpty()) {
                            return
                        }
                        // The pending check comes after validation, so an empty send never locks
                        // out later sends.
                        if (pending) return
                        pending = true
                        // Reports the caller's untrimmed payload, while the chat below receives
                        // the trimmed copy.
                        eventTracker.reportAskSubmit(
                            payload = action.payload,
                            entrySource = "manual_input",
                        )
                        // Keeps any entry or content type the caller set and fills in only missing
                        // ones; for example text " hi " with one resource and no content type
                        // becomes "hi" with IMAGE_AND_TEXT.
                        val input = action.payload.copy(
                            text = action.payload.text?.trim(),
                            entry = action.payload.entry ?: PB_EI_CHAT.AITutorEntry.AITUTOR_ENTRY_HOME_INPUT,
                            contentType = action.payload.contentType ?: when {
                                queryText.isNotBlank() && action.payload.resourceInfo.isNotEmpty() -> TutorChatContentType.IMAGE_AND_TEXT
                                action.payload.resourceInfo.isNotEmpty() -> TutorChatContentType.IMAGE_ONLY
                                queryText.isNotBlank() -> TutorChatContentType.TEXT_ONLY
                                else -> null
                            },
                        )
                        autoEmitEvent(
                            HomeGridMVIEffect.OpenTutorChat(
                                routePayload = TutorChatRoutePayload(
                                    scene = TutorChatScene.SECONDARY,
                                    initialInputPayload = input,
                                )
                            )
                        )
                    }

                    // Text search needs non-blank trimmed text, ignores attachments and does not
                    // use the pending flag, so repeated sends all go through.
                    HomeAskSubmitTarget.TEXT_SEARCH -> {
                        if (queryText.isBlank()) {
                            return
                        }
                        eventTracker.reportAskSubmit(
                            payload = action.payload,
                            entrySource = "manual_input",
                        )
                        // Passes the trimmed query together with the current wall-clock time in
                        // milliseconds.
                        textSearchSubmitter(
                            SearchSubmission.Query.Text(queryText),
                            System.currentTimeMillis(),
                        )
                    }

                    else -> Unit
                }
            }

            // Both intents clear the lock, so a tutor chat can be launched again after returning
            // to the page or after a feature opens.
            HomeGridMVIIntent.PageResumed,
            HomeGridMVIIntent.FeatureOpened -> {
                pending = false
            }

            HomeGridMVIIntent.EnterTutorClick -> {
                // Does nothing unless the current decision targets the tutor thread, so no event
                // is tracked either.
                if (askDecisionProvider().submitTarget == HomeAskSubmitTarget.AI_TUTOR_THREAD) {
                    HomeAskEventEmitter.emitInputPanelEvent(
                        eventTracker,
                        eventName = "enter_tutor",
                        params = mapOf("source" to "home"),
                    )
                    autoEmitEvent(
                        HomeGridMVIEffect.OpenLiveTutorFromHome(
                            tutorFrom = if (qaBasicExperienceEnabledProvider()) {
                                REQ_CODE_QA_BASIC
                            } else {
                                REQ_CODE_AI_TUTOR
                            },
                        )
                    )
                }
            }

            is HomeGridMVIIntent.AskGuideQueryClick -> {
                // Both the text and the guide key are trimmed and must be non-empty; otherwise the
                // values are logged and the click is ignored.
                val text = action.query.text.trim()
                val guideQueryKey = action.query.guideQueryKey.trim()
                if (text.isEmpty() || guideQueryKey.isEmpty()) {
                    AppLogger.i("HomeGridViewModel", "text= $text, guideQueryKey= $guideQueryKey")
                    return
                }
                // This event is emitted before the pending check, so repeated taps while a chat is
                // launching are still tracked but open nothing.
                HomeAskEventEmitter.emitInputPanelEvent(eventTracker, eventName = "enter", elementType = "recommend_card")
                if (pending) {
                    return
                }
                pending = true
                // Reported as a text-only payload with source recommend_card, unlike manual input,
                // which reports the caller's own payload.
                eventTracker.reportAskSubmit(
                    payload = TutorChatInputPayload(
                        text = text,
                        contentType = TutorChatContentType.TEXT_ONLY,
                    ),
                    entrySource = "recommend_card",
                )
                // A fresh payload is built from the trimmed values and the recommend-question
                // entry, so nothing else from the query is carried over.
                val input = TutorChatInputPayload(
                    text = text,
                    entry = PB_EI_CHAT.AITutorEntry.AITUTOR_ENTRY_HOME_RECOMMEND_QUESTION,
                    guideQueryKey = guideQueryKey,
                    contentType = TutorChatContentType.TEXT_ONLY,
                )
                autoEmitEvent(
                    HomeGridMVIEffect.OpenTutorChat(
                        routePayload = TutorChatRoutePayload(
                            scene = TutorChatScene.SECONDARY,
                            initialInputPayload = input,
                        ),
                    )
                )
            }

            // The click is tracked first and then the take-photo page is opened; the URI builder
            // encodes the two added query parameters.
            HomeGridMVIIntent.CyreRioClick -> {
                eventTracker.emit(
                    EventBuilder.ClickEvent(
                        eventName = "snap_solve",
                        position = "quick_tools",
                        params = eventTracker.firstDurationParams(),
                    )
                )
                autoEmitEvent(
                    HomeGridMVIEffect.JumpRouter(
                        Uri.parse("studyapp://take_photo_page")
                            .buildUpon()
                            .appendQueryParameter("extra_scene", "home")
                            .appendQueryParameter("force_standalone_take_photo", "true")
                            .build()
                            .toString(),
                    )
                )
            }

            HomeGridMVIIntent.AskMeAnythingDismissed -> {
                // Clearing the flag lets the next AskMeAnythingShown report the exposure again.
                eventTracker.submitted = false
            }

            is HomeGridMVIIntent.FeatureExposed -> {
                val target = action.targetTools
                // 每个入口只上报一次曝光，直到曝光记录被清空
                if (eventTracker.trackedKeys.add(target)) {
                    eventTracker.emit(
                        EventBuilder.CustomEntranceEvent(
                            eventName = "quick_tools",
                            params = mapOf("target_tools" to target),
                        )
                    )
                }
            }

            HomeGridMVIIntent.QuickToolExposureReset -> {
                // After the reset, every target reports again on its next exposure.
                eventTracker.trackedKeys.clear()
            }

            HomeGridMVIIntent.InputFocused -> {
                // When the decision has no target name, the focus is not tracked at all.
                val eventData = HomeAskEventEmitter.submitTargetName(
                    askDecisionProvider()
                ) ?: return
                eventTracker.emit(
                    EventBuilder.ClickEvent(
                        eventName = "input_field_focus",
                        position = "quick_tools",
                        params = mapOf<String, Any>("target_tools" to eventData) +
                            (eventTracker.firstDurationParams().orEmpty()),
                    )
                )
            }

            HomeGridMVIIntent.AskMeAnythingShown -> {
                val eventData = HomeAskEventEmitter.submitTargetName(
                    askDecisionProvider()
                ) ?: return
                // Reported at most once until AskMeAnythingDismissed resets the flag, however
                // often the input is shown.
                if (!eventTracker.submitted) {
                    eventTracker.submitted = true
                    eventTracker.emit(
                        EventBuilder.CustomEntranceEvent(
                            eventName = "quick_tools",
                            params = mapOf("target_tools" to eventData),
                        )
                    )
                }
            }

            HomeGridMVIIntent.ComposerShown -> {
                // Unlike the exposures above, this one has no de-duplication and fires on every
                // ComposerShown.
                eventTracker.emit(
                    EventBuilder.CustomEntranceEvent(
                        eventName = "input_panel",
                        params = mapOf("entry_position" to "home_input_panel", "page_name" to "gauth_main_page"),
                    )
                )
            }

            HomeGridMVIIntent.AttachmentMenuOpened -> {
                HomeAskEventEmitter.emitInputPanelEvent(eventTracker, eventName = "open_attachment_menu")
            }

            is HomeGridMVIIntent.AskAttachmentOptionClick -> {
                // The event name is the source enum constant's name in lower case.
                HomeAskEventEmitter.emitInputPanelEvent(
                    eventTracker,
                    eventName = action.source.name.lowercase(),
                    elementType = "attachment_menu",
                )
            }

            HomeGridMVIIntent.ImageDeleted -> {
                HomeAskEventEmitter.emitInputPanelEvent(
                    eventTracker,
                    eventName = "delete_image",
                    elementType = "uploaded_image",
                )
            }

            is HomeGridMVIIntent.AskAttachmentsChanged -> {
                // Only stores the draft attachments in state; nothing is sent or tracked here.
                innerUIState.value = innerUIState.value.copy(askDraftAttachments = action.attachments)
            }

            is HomeGridMVIIntent.AskDraftChanged -> {
                // Stores the draft text as typed, without trimming; trimming happens only on send.
                innerUIState.value = innerUIState.value.copy(askDraftText = action.text)
            }

            HomeGridMVIIntent.RefreshGuide -> {
                // Builds a new loader with the application context on each refresh and replaces
                // the whole guide list.
                innerUIState.value = innerUIState.value.copy(
                    guideQueries = HomeAskGuideQueryLoader(BaseApplication.getAppContext()).buildGuideQueries(),
                )
            }

            else -> Unit
        }
    }

    /**
     * Picks the grid source, logs which source was used with its counts, and returns the items
     * with Snap as the last entry.
     */
    private fun buildGridItems(): List<FeatureItem> {
        // Null when there is no snapshot or no item list; an empty remote list stays non-null and
        // therefore does not trigger the local fallback.
        val homeItemList = HomePageConfigProxy.instance.getHomePageConfigSnapshot()?.items?.mapIndexed { index, homeItem ->
            val type = homeItem.type
            // The index keeps ids unique when two items share a type and URL; for example type 3
            // with a null URL at index 0 gives "3__0".
            val itemId = "${homeItem.type}_${homeItem.jumpUrl ?: ""}_$index"
            FeatureItem.Feature(
                itemId,
                type,
                homeItem.icon,
                when (type) {
                    // Fixed drawables by item type, used alongside the remote icon; types 2 and 7
                    // share one, and unknown types get a transparent placeholder.
                    1 -> R.drawable.photosearch_grid_ic_ai_tutor
                    2, 7 -> R.drawable.photosearch_grid_ic_quizify
                    3 -> R.drawable.photosearch_grid_ic_flashcard
                    4 -> R.drawable.photosearch_grid_ic_calculator
                    5 -> R.drawable.photosearch_grid_ic_summarize
                    6 -> R.drawable.photosearch_grid_ic_writing
                    else -> R.drawable.photosearch_grid_placeholder_transparent
                },
                homeItem.title.orEmpty(),
                homeItem.subtitle.orEmpty(),
                homeItem.ext?.get("title_starling"),
                homeItem.ext?.get("subtitle_starling"),
                homeItem.jumpUrl,
                null,
                null,
            )
        }
        // Eligibility, language and region are read once here and used both for the fallback
        // choice and in the log below.
        val fixedHomeEligible = readFixedHomeEligibility()
        val languageCode = LanguageSwitchManager.currentLanguage
        val region = RegionResolver.getCurrentRegion().code
        // 远端配置缺失时按语言回退到本地固定入口
        val localFallbackTabs = if (fixedHomeEligible && homeItemList == null) {
            HomeFallbackLanguageMatcher.match(
                currentAppLanguageRaw = languageCode,
                currentRegion = region,
            )?.let { language ->
                listOf(
                    FallbackGridItems.create(
                        itemKey = "quiz_practice",
                        icon = "http://img.example/home/quiz.png",
                        type = 7,
                        iconRes = R.drawable.photosearch_grid_ic_quizify,
                        titleId = "home_item_list_title2",
                        titleRes = if (language == HomeFallbackLanguage.PORTUGUESE) {
                            R.string.home_fixed_fallback_pt_grid_quiz_title
                        } else {
                            R.string.home_fixed_fallback_vi_grid_quiz_title
                        },
                        subTitleRes = if (language == HomeFallbackLanguage.PORTUGUESE) {
                            R.string.home_fixed_fallback_pt_grid_quiz_subtitle
                        } else {
                            R.string.home_fixed_fallback_vi_grid_quiz_subtitle
                        },
                        subTitleId = "home_item_list_subtitle2",
                        fullSolveUri = null,
                    ),
                    FallbackGridItems.create(
                        itemKey = "flashcard",
                        icon = "http://img.example/home/flashcard.png",
                        type = 3,
                        iconRes = R.drawable.photosearch_grid_ic_flashcard,
                        titleId = "home_item_list_title3",
                        titleRes = if (language == HomeFallbackLanguage.PORTUGUESE) {
                            R.string.home_fixed_fallback_pt_grid_flashcard_title
                        } else {
                            R.string.home_fixed_fallback_vi_grid_flashcard_title
                        },
                        subTitleRes = if (language == HomeFallbackLanguage.PORTUGUESE) {
                            R.string.home_fixed_fallback_pt_grid_flashcard_subtitle
                        } else {
                            R.string.home_fixed_fallback_vi_grid_flashcard_subtitle
                        },
                        subTitleId = "home_item_list_subtitle3",
                        fullSolveUri = null,
                    ),
                    FallbackGridItems.create(
                        itemKey = "calculator",
                        icon = "http://img.example/home/calculator.png",
                        type = 4,
                        iconRes = R.drawable.photosearch_grid_ic_calculator,
                        titleId = "home_item_list_title4",
                        titleRes = if (language == HomeFallbackLanguage.PORTUGUESE) {
                            R.string.home_fixed_fallback_pt_grid_calculator_title
                        } else {
                            R.string.home_fixed_fallback_vi_grid_calculator_title
                        },
                        subTitleRes = if (language == HomeFallbackLanguage.PORTUGUESE) {
                            R.string.home_fixed_fallback_pt_grid_calculator_subtitle
                        } else {
                            R.string.home_fixed_fallback_vi_grid_calculator_subtitle
                        },
                        subTitleId = "home_item_list_subtitle4",
                        fullSolveUri = "studyapp://webview?url=https%3A%2F%2Fh5.example%2Fcalculator%2Fhtml%2Fcalculator%2Findex.html%3Fbounces%3D0%26show_toolbar%3D0",
                    ),
                    FallbackGridItems.create(
                        itemKey = "summarize",
                        icon = "http://img.example/home/summary.png",
                        type = 5,
                        iconRes = R.drawable.photosearch_grid_ic_summarize,
                        titleId = "study_convert_type_tldr",
                        titleRes = if (language == HomeFallbackLanguage.PORTUGUESE) {
                            R.string.home_fixed_fallback_pt_grid_summarize_title
                        } else {
                            R.string.home_fixed_fallback_vi_grid_summarize_title
                        },
                        subTitleRes = if (language == HomeFallbackLanguage.PORTUGUESE) {
                            R.string.home_fixed_fallback_pt_grid_summarize_subtitle
                        } else {
                            R.string.home_fixed_fallback_vi_grid_summarize_subtitle
                        },
                        subTitleId = "home_item_list_subtitle5",
                        fullSolveUri = null,
                    ),
                    FallbackGridItems.create(
                        itemKey = "writing",
                        icon = "http://img.example/home/writing.png",
                        type = 6,
                        iconRes = R.drawable.photosearch_grid_ic_writing,
                        titleId = "home_item_list_title6",
                        titleRes = if (language == HomeFallbackLanguage.PORTUGUESE) {
                            R.string.home_fixed_fallback_pt_grid_writing_title
                        } else {
                            R.string.home_fixed_fallback_vi_grid_writing_title
                        },
                        subTitleRes = if (language == HomeFallbackLanguage.PORTUGUESE) {
                            R.string.home_fixed_fallback_pt_grid_writing_subtitle
                        } else {
                            R.string.home_fixed_fallback_vi_grid_writing_subtitle
                        },
                        subTitleId = "home_item_list_subtitle6",
                        fullSolveUri = "studyapp://lynx_page?url=https%3A%2F%2Fcdn.example%2Flynx%2Flynx-question%2FQuestionChannel%2FWriting%2Ftemplate.js%3Fchannel%3Dlynx-question%26bundle%3DQuestionChannel%2FWriting%2Ftemplate.js&fullScreen=true",
                    ),
                )
            }.orEmpty()
        } else {
            emptyList()
        }
        // A non-null remote list is shown as is, even when empty; otherwise the local fallback is
        // shown if the user is eligible.
        val displayTabs = homeItemList ?: if (fixedHomeEligible) {
            localFallbackTabs
        } else {
            emptyList()
        }
        // Branch order matters: for example no remote list plus a matched language gives five
        // local items and "local", while a remote list with zero items gives "remote_empty".
        val gridSource = when {
            homeItemList == null && localFallbackTabs.isNotEmpty() -> "local"
            homeItemList == null -> "missing"
            homeItemList.isEmpty() -> "remote_empty"
            else -> "remote"
        }
        // Wrapped so that a failure while building or writing the log line cannot stop the grid
        // from being returned.
        runCatching {
            AppLogger.i(
                "OnePageOnbroading",
                "action=grid_source, source=$gridSource, fixedTabsEnabled=$fixedHomeEligible, " +
                    "remoteCount=${homeItemList?.size ?: 0}, localCount=${localFallbackTabs.size}, " +
                    "displayCount=${displayTabs.size}, " +
                    "language=$languageCode, region=$region",
            )
        }
        // Snap is always added last, so the grid holds at least one item even when no source
        // provided any.
        return displayTabs + listOf(FeatureItem.Snap())
    }

    companion object {
        /**
         * Request codes passed as tutorFrom when opening the live tutor from home: 10 normally, 12
         * when the basic experience provider is on.
         */
        const val REQ_CODE_AI_TUTOR = 10
        const val REQ_CODE_QA_BASIC = 12

        /**
         * Builds a resolver and invokes it at once, so each call gets a newly resolved decision.
         */
        private fun defaultAskDecision(): HomeAskInputDecision = ResolveHomeAskInputDecision()()
    }
}
