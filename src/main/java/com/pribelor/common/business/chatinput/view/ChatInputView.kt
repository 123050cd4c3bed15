package com.pribelor.common.business.chatinput.view

import app.chatinput.config.ChatInputState
import android.view.ViewGroup
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputConfiguration
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.ChatInputProductTrackingContext
import app.chatinput.config.ChatInputQuotation
import com.pribelor.common.business.chatinput.core.ChatInputListener
import com.pribelor.common.business.chatinput.core.ChatInputTranscriptionAction
import com.pribelor.common.business.chatinput.core.ChatInputVoiceAction
import com.pribelor.common.business.chatinput.core.ChatInputVoiceHostState
import com.pribelor.common.business.chatinput.core.ChatInputVoiceUiState
import com.pribelor.common.business.chatinput.core.ChatInputVoiceView
import com.pribelor.common.business.chatinput.core.SubmissionRules
import com.pribelor.common.business.chatinput.core.VoiceActionDispatcher
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.model.ActionState
import com.pribelor.common.business.chatinput.model.AttachmentSubmissionMode
import com.pribelor.common.business.chatinput.model.ChatInputStyle
import com.pribelor.common.business.chatinput.model.EmptyPrimaryActionPolicy
import com.pribelor.common.business.chatinput.model.EnhancedInputState
import com.pribelor.common.business.chatinput.model.KeyboardShowSource
import com.pribelor.common.business.chatinput.model.MediaKeyboardMode
import com.pribelor.common.business.chatinput.model.PresentationState
import inputbinding.ChatInputCommonViewBinding

/**
 * The shared chat input: text with an optional quotation and image attachments, the add (camera /
 * gallery) panel, the primary action (send, empty action, stop) and the voice panel. Everything the
 * user does is reported to [listener]; the host hands in the configuration, attachments and
 * keyboard requests.
 */
class ChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ChatInputVoiceView {

    /** Whether the keyboard was asked for and is still to be shown once the window has focus. */
    class MediaKeyboardState {
        var isKeyboardRequested = false
    }

    val binding: ChatInputCommonViewBinding =
        ChatInputCommonViewBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField
    var listener: ChatInputListener? = null

    var configuration = ChatInputConfiguration(expandedPlaceholder = "")
        private set

    /** The strip showing [attachments]; taps on its items go to [listener]. */
    private val attachmentAdapter = AttachmentStripAdapter(AttachmentEventRelay(this))

    private var currentAttachments: List<ChatInputAttachment> = emptyList()
        set(value) {
            field = value
            attachmentAdapter.attachments.clear()
            attachmentAdapter.attachments.addAll(value)
            attachmentAdapter.notifyDataSetChanged()
        }
    val attachments: List<ChatInputAttachment>
        get() = currentAttachments

    private var quotation: ChatInputQuotation? = null
    private var presentationState = PresentationState.KEYBOARD_HIDDEN
    private var pendingSubmissionLocked = false

    /** Selection saved when recording starts, where the transcription is inserted. */
    var selectionRange: Pair<Int, Int>? = null
    var hasVoiceContent = false
    @JvmField
    var voiceUiState = ChatInputVoiceUiState.IDLE

    val attachmentIdTracker = ChatInputPendingState()
    val mediaKeyboardState = MediaKeyboardState()
    val mediaMenuOverlay = AttachmentPanelHolder(context, OpenCameraAction(this), OpenGalleryAction(this))

    private val quotationView = ChatInputQuotationView(context)
    private val heightChangeRunnable = HeightChangeRunnable(this)
    private val keyboardShowRunnable = KeyboardShowRunnable(this)

    init {
        binding.quotationContainer.addView(quotationView)
        binding.attachmentList.adapter = attachmentAdapter
        quotationView.binding.delete.setOnClickListener(DeleteClickListener { setQuotation(null) })
        binding.editText.addTextChangedListener(ChatInputTextWatcher(this))
        binding.editText.setOnEditorActionListener(EditorActionListener(this))
        binding.editText.onFocusChangeListener = FocusChangeListener(this)
        binding.addButton.setOnClickListener(ChatInputClickForwarder(this))
        binding.actionButton.setOnClickListener(SendClickListener(this))
        binding.auxiliaryAction.setOnClickListener(ChatInputViewPendingClickListener(this))
        binding.voiceButton.setOnClickListener(VoiceStartClickListener(this))
        binding.voiceCancel.setOnClickListener(VoiceCancelClickListener(this))
        binding.voiceWaveform.setOnClickListener(VoiceButtonClickListener(this))
        binding.voiceSubmit.setOnClickListener(VoiceSubmitClickListener(this))
        applyConfiguration(configuration)
    }

    fun setListener(listener: ChatInputListener?) {
        this.listener = listener
    }

    /**
     * Applies the configuration; with keepDraft false the text, quotation and attachments are
     * cleared as well.
     */
    fun applyConfiguration(configuration: ChatInputConfiguration, keepDraft: Boolean = true) {
        this.configuration = configuration
        binding.editText.hint = configuration.expandedPlaceholder
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(configuration.maximumTextLength))
        binding.editText.imeOptions =
            if (configuration.showsSendButton) EditorInfo.IME_ACTION_SEND else EditorInfo.IME_ACTION_NONE
        binding.editText.visibility = if (configuration.showsTextInput) VISIBLE else GONE
        binding.addButton.visibility = if (configuration.showsAddButton) VISIBLE else GONE
        binding.actionButton.setUsesEnhancedAppearance(configuration.style == ChatInputStyle.ENHANCED_LIGHT)
        if (!keepDraft) {
            clearDraft()
        }
        refreshActionState(false)
        updateAccessoryVisibility()
    }

    fun buildDraft(): ChatInputDraft = ChatInputDraft(
        text = binding.editText.text?.toString().orEmpty(),
        quotation = quotation,
        attachments = currentAttachments,
        extension = if (hasVoiceContent) mapOf(VOICE_CONTENT_KEY to 1) else emptyMap(),
    )

    fun setText(text: String) {
        binding.editText.setText(text)
        binding.editText.setSelection(binding.editText.length())
    }

    fun setQuotation(quotation: ChatInputQuotation?) {
        this.quotation = quotation
        quotationView.binding.text.text = quotation?.text.orEmpty()
        refreshActionState(false)
        updateAccessoryVisibility()
        scheduleAccessoryRefresh()
    }

    /** A longer list scrolls the strip to its last item once laid out. */
    fun setAttachments(attachments: List<ChatInputAttachment>) {
        val grew = attachments.size > currentAttachments.size
        currentAttachments = attachments
        if (grew) {
            attachmentIdTracker.pendingIndex = attachments.size - 1
            post(PendingValueRunnable(this))
        }
        refreshActionState(false)
        updateAccessoryVisibility()
        scheduleAccessoryRefresh()
    }

    /** While locked, a pending submission is in flight and nothing else can be sent. */
    fun setPendingSubmissionLocked(locked: Boolean) {
        pendingSubmissionLocked = locked
        refreshActionState(false)
    }

    fun clearDraft() {
        hasVoiceContent = false
        selectionRange = null
        currentAttachments = emptyList()
        quotation = null
        quotationView.binding.text.text = ""
        binding.editText.setText("")
        refreshActionState(false)
        updateAccessoryVisibility()
    }

    fun refreshActionState(animated: Boolean) {
        val state = resolveActionState()
        val button = binding.actionButton
        button.stateChangePending = animated
        button.transitionTo(state)
        val hidden = !configuration.showsSendButton ||
            (state == ActionState.DISABLED && configuration.emptyPrimaryActionPolicy == EmptyPrimaryActionPolicy.HIDE)
        button.visibility = if (hidden) GONE else VISIBLE
        binding.voiceButton.visibility = if (state == ActionState.READY_TO_SUBMIT) GONE else VISIBLE
    }

    private fun resolveActionState(): ActionState {
        val draft = buildDraft()
        return when {
            pendingSubmissionLocked -> ActionState.DISABLED
            SubmissionRules.hasSubmittableContent(draft) -> ActionState.READY_TO_SUBMIT
            configuration.emptyActionConfiguration != null -> ActionState.EMPTY_ACTION
            else -> ActionState.DISABLED
        }
    }

    fun updateAccessoryVisibility() {
        binding.quotationContainer.visibility = if (quotation != null) VISIBLE else GONE
        binding.attachmentList.visibility = if (currentAttachments.isNotEmpty()) VISIBLE else GONE
        val auxiliary = configuration.auxiliaryActionConfiguration
        binding.auxiliaryAction.text = auxiliary?.title.orEmpty()
        val draftEmpty = binding.editText.text.isNullOrBlank() && currentAttachments.isEmpty()
        binding.auxiliaryAction.visibility = if (auxiliary != null && draftEmpty) VISIBLE else GONE
    }

    /** Reports the height after the next layout pass; repeated calls report once. */
    fun scheduleAccessoryRefresh() {
        removeCallbacks(heightChangeRunnable)
        post(heightChangeRunnable)
    }

    /** The primary action: send, the configured empty action, or stop while responding. */
    fun onActionClick() {
        when (binding.actionButton.actionState) {
            ActionState.READY_TO_SUBMIT -> {
                listener?.onSubmitClick()
                trySubmit()
            }
            ActionState.EMPTY_ACTION -> configuration.emptyActionConfiguration?.let { listener?.onDraftUpdated(it) }
            ActionState.RESPONDING -> listener?.onClearInput()
            ActionState.DISABLED -> Unit
        }
    }

    /**
     * Hands the draft to the listener. Nothing is sent without text or attachments, nor while a
     * submission is pending; attachments not yet uploaded block it unless the configuration lets
     * them upload silently after sending.
     */
    fun trySubmit(): Boolean {
        val draft = buildDraft()
        if (pendingSubmissionLocked || !SubmissionRules.hasSubmittableContent(draft)) {
            return false
        }
        if (configuration.attachmentSubmissionMode == AttachmentSubmissionMode.REQUIRE_UPLOADED) {
            val reason = SubmissionRules.findBlockingReason(draft)
            if (reason != null) {
                listener?.onSubmissionBlocked(reason)
                return false
            }
        }
        listener?.onQuestionRemoved(draft)
        if (configuration.clearsAfterSubmission) {
            clearDraft()
        }
        return true
    }

    /** The add button: opens the camera / gallery panel unless the attachment limit is reached. */
    fun onAddButtonClick() {
        if (currentAttachments.size >= configuration.maximumAttachmentCount) {
            if (configuration.attachmentLimitToastText.isNotBlank()) {
                Toast.makeText(context, configuration.attachmentLimitToastText, Toast.LENGTH_SHORT).show()
            }
            return
        }
        listener?.onVoiceCancelled()
        if (mediaMenuOverlay.show(binding.addButton)) {
            listener?.setLoading(true)
        }
    }

    fun openMediaSource(source: ChatInputMediaSource) {
        mediaMenuOverlay.removeInflatedView()
        if (configuration.mediaKeyboardMode == MediaKeyboardMode.HIDE_KEYBOARD) {
            hideSoftInput()
        }
        listener?.onMediaSelected(source, configuration.maximumAttachmentCount)
    }

    /** The picker has closed: the keyboard comes back if it was up before. */
    fun onMediaKeyboardDismissed() {
        if (presentationState == PresentationState.KEYBOARD_VISIBLE) {
            requestKeyboard()
        }
    }

    /** The keyboard stays while the media panel is open in keep-keyboard mode. */
    fun shouldKeepKeyboard(): Boolean =
        configuration.mediaKeyboardMode == MediaKeyboardMode.KEEP_KEYBOARD_VISIBLE && mediaMenuOverlay.isViewAttached()

    internal fun setPresentationState(state: PresentationState) {
        presentationState = state
        if (state == PresentationState.KEYBOARD_VISIBLE) {
            requestKeyboard()
        } else {
            mediaKeyboardState.isKeyboardRequested = false
            removeCallbacks(keyboardShowRunnable)
            hideSoftInput()
        }
    }

    private fun requestKeyboard() {
        mediaKeyboardState.isKeyboardRequested = true
        removeCallbacks(keyboardShowRunnable)
        post(keyboardShowRunnable)
    }

    internal fun showKeyboard(source: KeyboardShowSource) {
        presentationState = PresentationState.KEYBOARD_VISIBLE
        mediaKeyboardState.isKeyboardRequested = false
        binding.editText.requestFocus()
        inputMethodManager()?.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideSoftInput() {
        inputMethodManager()?.hideSoftInputFromWindow(binding.editText.windowToken, 0)
        binding.editText.clearFocus()
    }

    private fun inputMethodManager() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    private var accessoryView: View? = null
    private var quotationAccessoryView: View? = null

    /** A row the host shows above the input, such as suggested questions; null removes it. */
    fun setAccessoryView(view: View?) {
        accessoryView = swapRow(accessoryView, view) { 0 }
    }

    /** A row the host shows under the quoted text, such as quick asks about it; null removes it. */
    fun setQuotationAccessoryView(view: View?) {
        quotationAccessoryView = swapRow(quotationAccessoryView, view) { rows -> rows.indexOfChild(binding.quotationContainer) + 1 }
    }

    private fun swapRow(old: View?, new: View?, index: (ViewGroup) -> Int): View? {
        val rows = binding.root as ViewGroup
        if (old === new) return new
        old?.let(rows::removeView)
        new?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            rows.addView(it, index(rows))
        }
        return new
    }

    /** Closes the media menu the input opened. */
    fun hideMenu() = mediaMenuOverlay.removeInflatedView()

    /** A reply still coming in shows the responding state; otherwise the input is back to normal. */
    fun applyEnhancedState(state: ChatInputState) =
        applyEnhancedState(if (state.isLoading) EnhancedInputState.RESPONDING else EnhancedInputState.NORMAL, false)

    /** The host dismisses the input: the media panel closes and the keyboard goes down. */
    fun dismissFromHost() {
        mediaMenuOverlay.removeInflatedView()
        setPresentationState(PresentationState.KEYBOARD_HIDDEN)
    }

    /** Whether the text field holds the focus. */
    val isInputFocused: Boolean
        get() = binding.editText.hasFocus()

    /** The host reports the system keyboard's visibility. */
    fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (visible) {
            presentationState = PresentationState.KEYBOARD_VISIBLE
        } else if (presentationState == PresentationState.KEYBOARD_VISIBLE && !shouldKeepKeyboard()) {
            presentationState = PresentationState.KEYBOARD_HIDDEN
            mediaKeyboardState.isKeyboardRequested = false
            binding.editText.clearFocus()
        }
    }

    /**
     * Whether the input keeps a touch for itself, so the host skips its tap-outside dismissal:
     * while the media panel is open, voice input runs, or tap-outside dismissal is switched off.
     */
    fun consumesTouch(event: MotionEvent): Boolean =
        !configuration.enablesTapOutsideDismiss ||
            mediaMenuOverlay.isViewAttached() ||
            voiceUiState != ChatInputVoiceUiState.IDLE

    /** Whether voice input runs (recording, converting or submitting, or failed and not yet cleared). */
    fun isVoiceInputActive(): Boolean = voiceUiState != ChatInputVoiceUiState.IDLE

    fun onVoiceAction(action: ChatInputVoiceAction) {
        if (action == ChatInputVoiceAction.START) {
            listener?.onVoiceStarted()
        }
        VoiceActionDispatcher.dispatch(action, this)
    }

    fun dispatchVoiceState(state: ChatInputVoiceHostState) {
        (VoiceActionDispatcher.overrideHandler.get() ?: VoiceActionDispatcher.defaultHandler.get())
            ?.onHostStateChanged(state, this)
    }

    fun captureSelection() {
        selectionRange = binding.editText.selectionStart to binding.editText.selectionEnd
    }

    fun clearVoiceUiState() {
        voiceUiState = ChatInputVoiceUiState.IDLE
        selectionRange = null
        binding.voiceWaveform.reset()
        applyEnhancedState(EnhancedInputState.NORMAL, animated = false)
    }

    /** The voice panel replaces the text row while recording, converting or submitting voice. */
    fun applyEnhancedState(state: EnhancedInputState, animated: Boolean) {
        val voice = state == EnhancedInputState.RECORDING || state == EnhancedInputState.CONVERTING ||
            state == EnhancedInputState.SUBMITTING || state == EnhancedInputState.CONVERTING_FAILED
        binding.voicePanel.visibility = if (voice) VISIBLE else GONE
        binding.composer.visibility = if (voice) GONE else VISIBLE
        binding.voiceWaveform.visibility = if (state == EnhancedInputState.RECORDING) VISIBLE else INVISIBLE
        refreshActionState(animated)
    }

    private fun runWhenAttached(action: (ChatInputView) -> Unit) {
        post(ActionWhenAttachedRunnable(this, action))
    }

    override fun getTranscript(): String = binding.editText.text?.toString().orEmpty()

    override fun getVoiceSession(): ChatInputProductTrackingContext? = configuration.productTrackingContext

    override fun applyTranscription(string: String, chatInputTranscriptionAction: ChatInputTranscriptionAction) {
        runWhenAttached(CommitTranscriptionAction(string, chatInputTranscriptionAction))
    }

    override fun hideVoice() {
        runWhenAttached(DismissKeyboardAction)
    }

    override fun resetVoice() {
        runWhenAttached { it.clearVoiceUiState() }
    }

    override fun setVoiceLevel(f: Float) {
        runWhenAttached(UpdateVoiceLevelAction(f))
    }

    override fun setVoiceUiState(chatInputVoiceUiState: ChatInputVoiceUiState) {
        runWhenAttached(UpdateStateAction(chatInputVoiceUiState))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h != oldh) {
            scheduleAccessoryRefresh()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus && mediaKeyboardState.isKeyboardRequested) {
            removeCallbacks(keyboardShowRunnable)
            post(keyboardShowRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(keyboardShowRunnable)
        removeCallbacks(heightChangeRunnable)
        mediaMenuOverlay.removeInflatedView()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val VOICE_CONTENT_KEY = "is_have_voice_content"
    }
}
