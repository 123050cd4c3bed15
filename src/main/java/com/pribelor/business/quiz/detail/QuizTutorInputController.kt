/*
 * Runs the chat input panel that the quiz page opens for a question's tutor. It configures the
 * view, follows keyboard height to pad, show or close the panel, and sends media picking, retries
 * and submission preparation through a media coordinator. `currentParams` marks the question the
 * view now shows. Each async job captures its own params and compares them with `currentParams`,
 * so results for a question that is no longer shown go to `DraftStore` instead of the view.
 * Keyboard callbacks all funnel into `applyKeyboardHeight`, and `resetInput` saves the draft,
 * clears state and hides the panel.
 */
package com.pribelor.business.quiz.detail

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.ChatInputSubmission
import app.chatinput.config.DefaultChatInputConfigurations
import com.pribelor.common.business.chatinput.core.ChatInputVoiceHostState
import com.pribelor.common.business.chatinput.core.VoiceActionDispatcher
import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator
import com.pribelor.common.business.chatinput.media.ChatInputMediaJobManager
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.media.DefaultChatInputImageUploader
import com.pribelor.common.business.chatinput.media.DefaultChatInputResourceResolver
import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.ss.android.business.homepagev2.media.HomeAskMediaPicker
import com.ss.android.common.utility.edgetoedge.createActivityImeHeightResolver
import com.ss.android.common.utility.keyboard.KeyBoardDetectorCompat
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.common.utility.utils.ScreenUtils
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Implements both keyboard listener interfaces so the constructor can register this one object for
 * height and visibility events.
 */
internal class QuizTutorInputController(
    val fragment: Fragment,
    val inputView: ChatInputView,
    val outsideTouchView: View,
    val drafts: DraftStore,
    val onSubmissionRequested: (QuizTutorParams, ChatInputDraft) -> Unit,
    val onSubmissionReady: (QuizTutorParams, ChatInputSubmission) -> Unit,
) : KeyboardVisibilityListener, KeyboardHeightListener {
    /**
     * Null means no question is open. Async jobs compare it by equality with the params they
     * captured at launch.
     */
    var currentParams: QuizTutorParams? = null
    /**
     * Set when media picking finishes for the shown question. The next positive keyboard height
     * reveals the input, and until then a zero height does not close it.
     */
    private var awaitingKeyboard = false

    /** Whether the tutor input is open for a question; set by the page. */
    var isTutorActive = false

    val mediaHelper = ChatInputMediaJobManager()
    /**
     * Lazy, so the picker is built only on the first media or submission call. Its providers read
     * `fragment.activity` and `context` at call time, and either may be null by then.
     */
    val mediaCoordinator by lazy {
        ChatInputMediaCoordinator(
            picker = HomeAskMediaPicker(
                activityProvider = { fragment.activity },
                contextProvider = { fragment.context },
                trackingFromPage = "quiz_exercise_page",
            ),
            uploader = DefaultChatInputImageUploader(),
            resourceResolver = DefaultChatInputResourceResolver(),
        )
    }

    init {
        inputView.applyConfiguration(
            DefaultChatInputConfigurations.createDefault(
                placeholder = fragment.getString(com.renvenia.android.h.intelligence.R.string.home_search_input_placeholder),
                maximumAttachmentCount = 9,
                attachmentLimitToastText = fragment.getString(
                    com.renvenia.android.h.intelligence.R.string.take_more_photo_upload_photos_limit,
                    9,
                ),
                voiceRecognitionBizScene = "quiz_practice_detail",
            ),
            false,
        )
        // The panel starts hidden and without a keyboard presentation until the page opens a
        // question.
        inputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
        inputView.setListener(QuizTutorMediaListener(this))
        outsideTouchView.setOnClickListener(QuizTutorClickListener(this))
        setInputVisible(false)
        KeyBoardDetectorCompat.observeHeightChangeByVersion(
            fragment.activity?.window,
            this,
            this,
            visibilityCallback = { hidden ->
                if (!hidden) {
                    inputView.onKeyboardVisibilityChanged(false)
                }
            },
            heightResolver = fragment.activity?.createActivityImeHeightResolver() ?: { it },
        )
    }

    /**
     * The prepared submission is delivered only if the same question is still shown, otherwise it
     * is dropped. Failures are only logged.
     */
    fun submitDraft(draft: ChatInputDraft, params: QuizTutorParams) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            mediaCoordinator.prepareSubmission(draft)
                .onSuccess {
                    if (currentParams == params) {
                        onSubmissionReady(params, it)
                    }
                }
                .onFailure { throwable ->
                    AppLogger.e(TAG, "Quiz tutor submission preparation failed", throwable)
                }
        }
    }

    /**
     * Example: an upload started on question A reports progress after the user moves to B. A's
     * attachments are merged into A's stored draft rather than B's visible input.
     */
    fun updateAttachments(params: QuizTutorParams, attachments: List<ChatInputAttachment>) {
        if (currentParams == params) {
            inputView.setAttachments(attachments)
        } else {
            drafts.saveDraft(
                drafts.getDraft(params.quizSessionID, params.questionID).withAttachments(attachments),
                params.quizSessionID,
                params.questionID,
            )
        }
    }

    override fun onKeyboardShown(height: Int) {
        applyKeyboardHeight(height)
    }

    /**
     * Hidden always maps to height 0, whatever height is reported.
     */
    override fun onKeyboardHidden(height: Int) {
        applyKeyboardHeight(0)
    }

    override fun onHeightChanged(height: Int) {
        applyKeyboardHeight(height)
    }

    /**
     * Current attachments are read from the live view for the shown question, or else from its
     * stored draft. The cap of 9 matches the configured attachment limit.
     */
    fun requestMedia(source: ChatInputMediaSource, params: QuizTutorParams) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            mediaCoordinator.pickAndUpload(
                source = source,
                currentAttachmentsProvider = {
                    if (currentParams == params) {
                        inputView.buildDraft().attachments
                    } else {
                        drafts.getDraft(params.quizSessionID, params.questionID).attachments
                    }
                },
                maxCount = 9,
                onAttachmentsChanged = { attachments -> updateAttachments(params, attachments) },
                onCompleted = {
                    inputView.onMediaKeyboardDismissed()
                    if (currentParams == params) {
                        setInputVisible(true)
                        awaitingKeyboard = true
                    }
                },
            ).onFailure { throwable ->
                AppLogger.e(TAG, "Quiz tutor media request failed, source=$source", throwable)
            }
        }
    }

    /**
     * Uses the same rule as `requestMedia`: attachments come from the view or the stored draft,
     * depending on whether `params` is still shown.
     */
    fun retryAttachment(attachment: ChatInputAttachment, params: QuizTutorParams) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            mediaCoordinator.retry(
                attachment = attachment,
                currentAttachmentsProvider = {
                    if (currentParams == params) {
                        inputView.buildDraft().attachments
                    } else {
                        drafts.getDraft(params.quizSessionID, params.questionID).attachments
                    }
                },
                onAttachmentsChanged = { attachments -> updateAttachments(params, attachments) },
            ).onFailure { throwable ->
                AppLogger.e(TAG, "Quiz tutor attachment retry failed", throwable)
            }
        }
    }

    /** Brings the input's action state in line with the restored text and attachments. */
    fun refreshInputState() {
        inputView.refreshActionState(false)
    }

    /**
     * A draft is saved only when `saveDraft` is true and a question is open. It is built from the
     * view before any clearing step runs.
     */
    fun resetInput(saveDraft: Boolean) {
        if (saveDraft) {
            currentParams?.let { params ->
                drafts.saveDraft(
                    inputView.buildDraft(),
                    params.quizSessionID,
                    params.questionID,
                )
            }
        }
        // Clearing this first makes keyboard callbacks triggered by the dismissal below return
        // early in `applyKeyboardHeight`, instead of calling `resetInput` again.
        currentParams = null
        awaitingKeyboard = false
        PaddingUtils.setBottomPadding(0, inputView)
        inputView.clearVoiceUiState()
        inputView.dispatchVoiceState(ChatInputVoiceHostState.HIDDEN)
        inputView.dismissFromHost()
        inputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
        setInputVisible(false)
    }

    /**
     * The view always hears about visibility, and the rest applies only while a question is open.
     * Example: height 800 with `awaitingKeyboard` true shows the input, switches to
     * `KEYBOARD_VISIBLE` and pads by 800. Height 0 pads for the navigation bar, then may hide or
     * reset the panel.
     */
    private fun applyKeyboardHeight(height: Int) {
        inputView.onKeyboardVisibilityChanged(height > 0)
        if (currentParams == null) {
            return
        }
        if (height > 0) {
            if (awaitingKeyboard) {
                awaitingKeyboard = false
                setInputVisible(true)
                inputView.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
            }
            PaddingUtils.setBottomPadding(height, inputView)
            return
        }

        updateBottomInset()
        // While still waiting for the keyboard, a zero height only adjusts padding and leaves the
        // input open.
        if (!awaitingKeyboard) {
            // An active voice input or a registered voice handler keeps the input open.
            val voiceHandled = inputView.isVoiceInputActive() || run {
                // An override handler takes precedence over the default one.
                val handler = VoiceActionDispatcher.overrideHandler.get()
                    ?: VoiceActionDispatcher.defaultHandler.get()
                handler?.canHandle(inputView) ?: false
            }
            if (!voiceHandled) {
                // Hiding without a reset keeps `currentParams` and saves no draft, so the question
                // stays attached to the view.
                if (inputView.shouldKeepKeyboard()) {
                    setInputVisible(false)
                    return
                }
                resetInput(saveDraft = true)
            }
        }
    }

    /**
     * The inset comes from the root window insets when the view is attached. It falls back to the
     * screen utility's navigation bar height, then to 0.
     */
    private fun updateBottomInset() {
        val bottomInset = ViewCompat.getRootWindowInsets(inputView)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())
            ?.bottom
            ?: fragment.activity?.let(ScreenUtils::getNavigationBarHeight)
            ?: 0
        PaddingUtils.setBottomPadding(bottomInset, inputView)
    }

    fun setInputVisible(visible: Boolean) {
        // The outside-touch view is visible only alongside the input, so its click listener can
        // fire only while the panel is shown.
        outsideTouchView.visibility = if (visible) View.VISIBLE else View.GONE
        inputView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private companion object {
        /**
         * Tag used for every log line in this controller.
         */
        private const val TAG = "QuizTutorInput"
    }
}
