/*
 * Builds and drives the input page. The constructor inflates the input bar into bgLayout, wires
 * the list, insets and scroll listeners, and then starts a 400 ms show animation. handleEffect
 * reacts to one-shot UiEvents, while render turns each SearchUiState into the input bar binding
 * and the adapter's item list. The helper listeners read and write this object's public fields
 * (binding, slideDistance, interpolator, backgroundColor, scrollState, reduce), so those fields
 * are the state they share.
 */
package com.quanotec.business.query.inputpage.uilayer.view

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.AnimationCurves
import viewbinding.ViewFinder
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.android.ehi.ui.view.icon.PressImageView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.quanotec.business.query.inputpage.uilayer.view.vh.ClipboardFocusRunnable
import com.quanotec.business.query.inputpage.uilayer.view.vh.InputPageInputVH
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.colorOf
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.commonbusiness.context.mvi.MVIView
import binding.InputBarBinding
import binding.RecyclerPageBinding
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import kotlinx.coroutines.flow.SharedFlow
import logging.Logger
import search.ui.InputPageEvent
import search.ui.SearchAction
import search.ui.SearchUiItem
import search.ui.SearchUiState

/*
* Binds the input page views to the ui state
* */
class QueryInputPageView(
    val binding: RecyclerPageBinding,
    val slideDistance: Int,
    reduce: (ViewAction) -> Unit,
    eventFlow: SharedFlow<UiEvent>?,
    fragmentManager: () -> FragmentManager
) : MVIView<SearchUiState>(fragmentManager, reduce){

    /**
     * Last scroll state seen by InputScrollListener. Starting at idle lets the first drag count as
     * leaving rest.
     */
    var scrollState = RecyclerView.SCROLL_STATE_IDLE

    /**
     * Null until the first render completes, and render checks it to dispatch ShowHintAction once.
     */
    var state : SearchUiState? = null

    val adapter = QueryInputPageViewRVAdapter(reduce, eventFlow)

    // init input view
    val inputVh: InputPageInputVH = LayoutInflater.from(binding.root.context).inflate(
        R.layout.query_input_page_input_area_layout,
        null,
        false
    ).let { view ->
        var missingId = R.id.backIcon
        // The three lookups run in order and missingId is advanced before each one, so the
        // exception below names the first view that was not found.
        val backIcon = ViewFinder.findChildViewById(R.id.backIcon, view) as PressImageView?
        if (backIcon != null) {
            missingId = R.id.deleteIcon
            val deleteIcon = ViewFinder.findChildViewById(R.id.deleteIcon, view) as PressImageView?
            if (deleteIcon != null) {
                missingId = R.id.inputArea
                val inputArea = ViewFinder.findChildViewById(R.id.inputArea, view) as GEditText?
                if (inputArea != null) {
                    // The inflated root must be a GradientConstraintLayout, otherwise the cast
                    // throws.
                    val inputBarBinding =
                        InputBarBinding(view as GradientConstraintLayout, backIcon, deleteIcon, inputArea)
                    binding.bgLayout.addView(
                        inputBarBinding.root,
                        ConstraintLayout.LayoutParams(-1, -2).apply {
                            setMargins(
                                UIUtils.dp2px(BaseApplication.getInstance(), 14f).toInt(),
                                UIUtils.dp2px(BaseApplication.getInstance(), 20f).toInt(),
                                UIUtils.dp2px(BaseApplication.getInstance(), 14f).toInt(),
                                UIUtils.dp2px(BaseApplication.getInstance(), 12f).toInt()
                            )

                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    )
                    return@let InputPageInputVH(inputBarBinding, reduce)
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    // 记录背景色
    val backgroundColor = colorOf(R.color.ui_standard_color_white)

    val animator: ValueAnimator = ValueAnimator()
    val interpolator: Interpolator = AnimationCurves.easeInOut()

    /**
     * The property initializers above run first in declaration order, so once the animation starts
     * the listeners created here can read inputVh, backgroundColor and interpolator.
     */
    init {
        animator.addUpdateListener(AnimationUpdateListener(this))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsListener(this))

        binding.recyclerView.adapter = adapter
        binding.recyclerView.setLayoutManager(LinearLayoutManager(binding.root.context))
        // With no item animator, lists from submitList replace rows without change animations.
        binding.recyclerView.setItemAnimator(null)
        // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll glow.
        binding.recyclerView.setOverScrollMode(2)
        binding.recyclerView.addOnScrollListener(InputScrollListener(this))
        // A 0 to 1 run over 400 ms slides the page up from slideDistance below its resting place
        // while fading it in.
        animator.cancel()
        animator.setFloatValues(0.0f, 1.0f)
        animator.duration = 400L
        animator.start()
    }
    /*
     * Handle UI Event
     */
    override fun handleEffect(uiEvent: UiEvent) {
        Logger.d("InputPageView", "[handleUIEvent] $uiEvent")

        when(uiEvent){
            is InputPageEvent.HideInput -> {
                // Reverses the run to 1 to 0 over 200 ms, so AnimationUpdateListener moves the
                // page back down and fades it out. A HideAnimatorListener is attached to the
                // animator after it starts.
                animator.cancel()
                animator.setFloatValues(1.0f, 0.0f)
                animator.duration = 200L
                animator.start()
                animator.addListener(HideAnimatorListener(this))
            }
            is InputPageEvent.PasteRequest -> {
                // Null clipboard text becomes an empty string, so the action always carries a
                // non-null value.
                reduce.invoke(
                    SearchAction.GetClipBoardContentAction(
                        BpeaClipboardProxy
                            .getText(FlavorClipboardCert.primaryClipTextSearchCert, null)
                            ?.toString().orEmpty()
                    )
                )
            }
            is InputPageEvent.FocusInput -> {
                // Posted so that it runs on the input field's message queue after pending layout
                // work.
                inputVh.binding.inputArea.post(ClipboardFocusRunnable(inputVh))
            }
            // Matched by equality rather than by type, and posted so the jump happens after
            // pending list updates are laid out.
            InputPageEvent.ScrollToTop -> {
                binding.recyclerView.post(ScrollToTopRunnable(this))
            }
            else -> {}
        }
    }

    /*
     * View render the new state
     */
    override fun render(uiState: SearchUiState) {

        inputVh.bind(uiState.inputArea)

        with(adapter) {
            submitList(
                when {
                    // Typed text shows only the AI hint row. Otherwise the list is the optional
                    // paste button, followed by the recent hint and entries only when recents
                    // exist. For example, no paste button and three recents gives [recentHint, r1,
                    // r2, r3], and having neither gives an empty list.
                    uiState.inputArea.text.isNotEmpty() -> {
                        listOf(uiState.gauthAIHint)
                    }
                    else -> {
                        mutableListOf<SearchUiItem>().apply {
                            uiState.pastButton?.let {
                                add(it)
                            }
                            if (uiState.recentSearches.isNotEmpty()) {
                                add(uiState.recentHint)
                                addAll(uiState.recentSearches)
                            }
                        }
                    }
                }
            )
        }

        // The check comes before state is assigned, so only the first render dispatches
        // ShowHintAction.
        if(state == null){
            reduce.invoke(SearchAction.ShowHintAction)
        }

        state = uiState

    }

    override val rootView: View
        get() = binding.root


}
