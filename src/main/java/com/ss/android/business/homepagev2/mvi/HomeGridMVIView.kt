package com.ss.android.business.homepagev2.mvi

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import app.chatinput.config.AuxiliaryActionConfiguration
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputConfiguration
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.EmptyActionConfiguration
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.feature.cards.FeatureItem
import app.galrotro.GalroTroProxy
import app.ui.binding.SimpleDraweeBinding
import com.pribelor.business.glivetutor.tutorchat.TutorChatActivity
import com.pribelor.common.business.chatinput.core.ChatInputListener
import com.pribelor.common.business.chatinput.core.ChatInputVoiceHostState
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason
import com.pribelor.common.business.chatinput.view.ChatInputAnswerModeMenuOverlay
import com.renvenia.android.h.intelligence.R
import com.bytedance.android.ehi.ui.view.GTextView
import com.ss.android.business.homepagev2.grid.HomeGridAdapter
import com.ss.android.business.homepagev2.guide.HomeAskGuideQuery
import com.ss.android.business.homepagev2.grid.HomeGridItemDecoration
import com.ss.android.business.homepagev2.grid.viewholder.HomeGridTitleViewHolder
import com.ss.android.business.homepagev2.widget.HomeAskMeAnythingView
import com.ss.android.business.takephoto.viewmodel.SolraNiaViewModel
import com.ss.android.business.tiangong.loader.SolraNiaActivityLoader
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.android.service.glivetutor.TutorChatInputPayload
import com.ss.android.service.study_converter.ConvertType
import com.ss.android.service.study_converter.OpenEntryPanelType
import com.ss.commonbusiness.context.mvi.MVIView
import databinding.PhotosearchMainGridFragmentLayoutBinding
import kotlin.jvm.internal.Ref
import logging.Logger
import router.SchemeRouter

/**
 * The home grid's view: renders HomeGridUIState into the grid, the ask entrance and the composer,
 * and hands clicks, drafts and picks on as HomeGridMVIIntent through reduce. The fragment fills
 * the media callbacks; a callback left null is skipped.
 */
class HomeGridMVIView internal constructor(
    val binding: PhotosearchMainGridFragmentLayoutBinding,
    private val solraNiaViewModel: SolraNiaViewModel,
    private val isPageVisibleProvider: () -> Boolean,
    reduce: (ViewAction) -> Unit,
    private val pageNameProvider: () -> String?,
) : MVIView<HomeGridUIState>(
    { FragmentManager.findFragment<Fragment>(binding.root).childFragmentManager },
    reduce,
) {

    /** The attachment limit of a media pick. */
    class MediaSourceAction(val maxCount: Int)

    var onComposerCollapsed: (() -> Unit)? = null
    var onMediaSourceSelected: ((ChatInputMediaSource, MediaSourceAction) -> Unit)? = null
    var onAttachmentRemoved: ((ChatInputAttachment, () -> Unit) -> Unit)? = null
    var onAttachmentTapped: ((Context, ChatInputAttachment) -> Unit)? = null
    var draftToTutorChatMapper: ((String, List<ChatInputAttachment>) -> TutorChatInputPayload?)? = null
    var onErrorMessage: ((String, Boolean) -> Unit)? = null
    var onAttachmentsChanged: ((List<ChatInputAttachment>) -> Unit)? = null
    var onSubmitSuccess: ((String, List<ChatInputAttachment>) -> Unit)? = null

    var draftText: String = ""
    var draftAttachments: List<ChatInputAttachment> = emptyList()
    internal var askState: HomeAskInputDecision = resolveInputState()
    var composerOpen: Boolean = false
    internal var answerModeMenu: ChatInputAnswerModeMenuOverlay? = null
    var askConfig: ChatInputConfiguration? = null

    private var items = emptyList<app.feature.cards.FeatureItem>()
    private var guideQueries = emptyList<HomeAskGuideQuery>()

    /** The grid's cells: a feature opens by its key, the snap cell opens the camera. */
    @JvmField
    val gridAdapter = HomeGridAdapter { item ->
        when (item) {
            is FeatureItem.Feature -> reduce(HomeGridMVIIntent.FeatureClick(item.key))
            is FeatureItem.Snap -> reduce(HomeGridMVIIntent.CyreRioClick)
            else -> Unit
        }
    }

    /** The title row above the grid, which carries the activity bubble. */
    internal val titleViewHolder = LayoutInflater.from(binding.root.context)
        .inflate(R.layout.photosearch_home_grid_title, binding.homeGridTitleContainer, true)
        .let { parent ->
            val root = (parent as ViewGroup).getChildAt(parent.childCount - 1)
            HomeGridTitleViewHolder(
                SimpleDraweeBinding(
                    root as ConstraintLayout, root.findViewById(R.id.homeGridTitleBubble),
                    root.findViewById(R.id.homeGridTitleCountDown), root.findViewById(R.id.homeGridTitleCountDownPrimary),
                    root.findViewById(R.id.homeGridTitleCountDownSecondary), root.findViewById(R.id.homeGridTitleBubbleImage),
                ),
                solraNiaViewModel,
            ) { SolraNiaActivityLoader.refresh(false) }
        }
    private val exposedKeys = HashSet<String>()

    /** Each finished pull at the top of the grid is reported with its size and duration. */
    internal val pullDownMonitor = HomePullDownAtTopMonitor(binding.homeGridRecyclerView) { sample ->
        reduce(HomeGridMVIIntent.PullDownAtTopFinished(sample.sizeDp, sample.durationMs))
    }

    override val rootView: View
        get() = binding.root

    private val composerListener = object : ChatInputListener {
        override fun onAnswerRemoved(chatInputAttachment: ChatInputAttachment) {
            onAttachmentRemoved?.invoke(chatInputAttachment) { reduce(HomeGridMVIIntent.ImageDeleted) }
        }

        override fun onAnswerSent(chatInputAttachment: ChatInputAttachment) {
            onAttachmentTapped?.invoke(binding.root.context, chatInputAttachment)
        }

        override fun onClearInput() {
            reduce(HomeGridMVIIntent.AskDraftCleared)
        }

        override fun onCountChanged(i: Int) = Unit

        override fun onDraftUpdated(emptyActionConfiguration: EmptyActionConfiguration) = Unit

        override fun onMediaSelected(chatInputMediaSource: ChatInputMediaSource, i: Int) {
            reduce(HomeGridMVIIntent.AskAttachmentOptionClick(chatInputMediaSource))
            onMediaSourceSelected?.invoke(chatInputMediaSource, MediaSourceAction(i))
        }

        override fun onOptionsUpdated(i: Int, list: List<*>) = Unit

        override fun onQuestionChanged(chatInputDraft: ChatInputDraft) {
            draftText = chatInputDraft.text
            reduce(HomeGridMVIIntent.AskDraftChanged(draftText))
        }

        /** The composer hands its draft here once it passes the submission rules. */
        override fun onQuestionRemoved(chatInputDraft: ChatInputDraft) {
            submit(chatInputDraft.text, chatInputDraft.attachments)
        }

        override fun onResultSelected(auxiliaryActionConfiguration: AuxiliaryActionConfiguration) = Unit

        override fun onSubmissionBlocked(submissionBlockingReason: SubmissionBlockingReason) {
            onErrorMessage?.invoke(submissionBlockingReason.name, false)
        }

        override fun onSubmitClick() = Unit

        override fun onVoiceCancelled() = Unit

        override fun onVoiceEnabledChanged(z: Boolean) = Unit

        override fun onVoiceStarted() = Unit

        /** Called with true when the attachment menu opens. */
        override fun setLoading(z: Boolean) {
            if (z) reduce(HomeGridMVIIntent.AttachmentMenuOpened)
        }
    }

    init {
        val layoutManager = GridLayoutManager(binding.root.context, 2)
        layoutManager.spanSizeLookup = HomeGridSpanSizeLookup(this)
        binding.homeGridRecyclerView.layoutManager = layoutManager
        binding.homeGridRecyclerView.adapter = gridAdapter
        binding.homeGridRecyclerView.addItemDecoration(HomeGridItemDecoration())
        binding.homeAskComposerView.setListener(composerListener)
        binding.homeAskMeAnythingView.onEntryClickListener = { showAskComposer() }
        binding.homeAskMeAnythingView.onInputFocusListener = { reduce(HomeGridMVIIntent.InputFocused) }
        binding.homeAskMeAnythingView.onSendClickListener = { text -> submit(text, emptyList()) }
        // Touches on the overlay above the keyboard share the gesture state with its click.
        val menuWasShowingOnDown = Ref.BooleanRef()
        binding.homeAskKeyboardOverlay.setOnTouchListener(
            HomeGridGestureTouchListener(
                Ref.FloatRef(), Ref.FloatRef(), Ref.ObjectRef<HomeAskGestureDirection>(), menuWasShowingOnDown,
                this, Ref.BooleanRef(), ViewConfiguration.get(binding.root.context).scaledTouchSlop,
            )
        )
        binding.homeAskKeyboardOverlay.setOnClickListener(HomeGridOnClickListener(this, menuWasShowingOnDown))
        binding.homeGridRecyclerView.addOnScrollListener(HomeGridScrollListener(this))
        binding.homeGridRecyclerView.addOnLayoutChangeListener(HomeGridLayoutChangeListener(this))
        binding.homeGridRecyclerView.addOnChildAttachStateChangeListener(HomeGridChildAttachListener(this))
        applyAskMode()
    }

    override fun render(state: HomeGridUIState) {
        if (state.items != items) {
            items = state.items
            gridAdapter.submitList(items)
        }
        if (state.guideQueries != guideQueries) {
            guideQueries = state.guideQueries
            showGuideQueries()
        }
        if (state.askDraftAttachments != draftAttachments) {
            draftAttachments = state.askDraftAttachments
            onAttachmentsChanged?.invoke(draftAttachments)
        }
        draftText = state.askDraftText
    }

    override fun handleEffect(effect: UiEvent) {
        val context = binding.root.context
        when (effect) {
            is HomeGridMVIEffect.JumpRouter -> SchemeRouter.buildRoute(context, effect.url).open()
            is HomeGridMVIEffect.OpenTutorChat -> context.startActivity(
                Intent(context, TutorChatActivity::class.java).putExtra("tutor_chat_payload", effect.routePayload)
            )
            is HomeGridMVIEffect.OpenLiveTutorFromHome -> ElsaZoTutorServiceProxy.launchLiveTutorPageFromHomePageOrHomeTab(
                true, null, null, null, null, null, effect.tutorFrom
            )
            // The entry panel lists every convert type; the user picks one there.
            is HomeGridMVIEffect.OpenGalroTroPanel -> (context as? FragmentActivity)?.let {
                GalroTroProxy.openEntryPanel(it, ConvertType.entries, OpenEntryPanelType.FROM_BANNER, false)
            }
            else -> Logger.d(TAG, "unhandled effect $effect")
        }
    }

    /** A dismissing gesture on the overlay closes the media menu first, then the composer. */
    internal fun handleOverlayAction(action: HomeAskOverlayGestureAction) {
        when (action) {
            HomeAskOverlayGestureAction.KEEP_STATE -> Unit
            HomeAskOverlayGestureAction.DISMISS_MEDIA_MENU -> binding.homeAskComposerView.mediaMenuOverlay.removeInflatedView()
            HomeAskOverlayGestureAction.DISMISS_COMPOSER -> hideAskComposer(animated = true, restoreBottomNav = true)
        }
    }

    fun isComposerVisible(): Boolean = binding.homeAskComposerView.visibility == View.VISIBLE

    /** Opens the composer over the ask entrance with the keyboard up (AI tutor mode only). */
    fun showAskComposer() {
        askState = resolveInputState()
        if (askState.mode != HomeAskInputMode.COMMON_AI_TUTOR) {
            reduce(HomeGridMVIIntent.InputFocused)
            return
        }
        askConfig?.let { binding.homeAskComposerView.applyConfiguration(it) }
        binding.homeAskComposerView.visibility = View.VISIBLE
        binding.homeAskKeyboardOverlay.visibility = View.VISIBLE
        binding.homeAskComposerView.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
        composerOpen = true
        reduce(HomeGridMVIIntent.ComposerShown)
    }

    /**
     * Hides the composer and its overlay; restoreBottomNav shows the ask entrance again, otherwise
     * it stays hidden until the next mode refresh.
     */
    fun hideAskComposer(animated: Boolean, restoreBottomNav: Boolean) {
        val wasVisible = isComposerVisible()
        binding.homeAskComposerView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
        binding.homeAskKeyboardOverlay.visibility = View.GONE
        if (animated && wasVisible) {
            binding.homeAskComposerView.animate().alpha(0f).withEndAction {
                binding.homeAskComposerView.visibility = View.GONE
                binding.homeAskComposerView.alpha = 1f
            }.start()
        } else {
            binding.homeAskComposerView.visibility = View.GONE
        }
        if (restoreBottomNav) applyAskMode()
        composerOpen = false
        if (wasVisible) {
            reduce(HomeGridMVIIntent.ComposerHidden)
            onComposerCollapsed?.invoke()
        }
    }

    /** A submission in flight locks the composer's send action. */
    fun applyCurrentState(isSubmitting: Boolean) {
        binding.homeAskComposerView.setPendingSubmissionLocked(isSubmitting)
        binding.homeAskComposerView.refreshActionState(animated = false)
    }

    /** Voice input is hidden whenever the page is not visible. */
    fun updateVoiceState(visible: Boolean) {
        if (!visible) binding.homeAskComposerView.dispatchVoiceState(ChatInputVoiceHostState.HIDDEN)
    }

    fun showError(msg: String, persistent: Boolean) {
        Toast.makeText(binding.root.context, msg, if (persistent) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /** Reports each grid item the first time it is on screen while the page is visible. */
    fun trackVisibleItems() {
        if (!isPageVisibleProvider()) return
        val layoutManager = binding.homeGridRecyclerView.layoutManager as? GridLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        for (position in first..last) {
            val key = items.getOrNull(position)?.featureKey ?: continue
            if (exposedKeys.add(key)) reduce(HomeGridMVIIntent.FeatureExposed(key))
        }
    }

    /** One chip per recommended question above the ask entrance; a tap asks it. */
    private fun showGuideQueries() {
        val row = binding.homeAskGuideQueryContainer
        val gap = (8 * row.resources.displayMetrics.density).toInt()
        row.removeAllViews()
        guideQueries.forEach { query ->
            row.addView(GTextView(row.context).apply {
                text = query.text
                setPadding(gap, gap, gap, gap)
                setOnClickListener { reduce(HomeGridMVIIntent.AskGuideQueryClick(query)) }
            })
        }
    }

    private fun submit(text: String, attachments: List<ChatInputAttachment>) {
        val payload = draftToTutorChatMapper?.invoke(text, attachments)
            ?: TutorChatInputPayload(text = text.trim()).takeIf { text.isNotBlank() }
            ?: return
        reduce(HomeGridMVIIntent.AskMeAnythingSend(payload))
        onSubmitSuccess?.invoke(text, attachments)
        reduce(HomeGridMVIIntent.AskDraftCleared)
        Logger.d(TAG, "submit page=${pageNameProvider()}")
    }

    /** Shows the entrance that the current input mode asks for. */
    private fun applyAskMode() {
        askState = resolveInputState()
        val ask = binding.homeAskMeAnythingView
        when (askState.mode) {
            HomeAskInputMode.HIDDEN -> ask.visibility = View.GONE
            HomeAskInputMode.LEGACY_TEXT_SEARCH -> {
                ask.visibility = View.VISIBLE
                ask.setPresentationMode(HomeAskMeAnythingView.PresentationMode.LEGACY_INPUT)
            }
            HomeAskInputMode.COMMON_AI_TUTOR -> {
                ask.visibility = View.VISIBLE
                ask.setPresentationMode(HomeAskMeAnythingView.PresentationMode.COMMON_STATIC_ENTRY)
            }
        }
    }

    companion object {
        private const val TAG = "HomeGridMVIView"

        /** The input mode for the ask entrance, read afresh from config and experiments. */
        @JvmStatic
        internal fun resolveInputState(): HomeAskInputDecision = ResolveHomeAskInputDecision()()
    }
}
