/*
 * Turns the shared copilot dialog into a liberal-arts variant that hides the tutor, ask,
 * other-answers and spark sections and shows a wiki card list plus guessed questions taken from
 * the view model's current state. initViewModel must run first, because showSections,
 * observeUISate and handleUiEvent all cast the base viewModel to LiberalArtsCopilotViewModel. A
 * null viewModel makes those calls do nothing. Wiki card clicks go back to the view model through
 * reduce. Events from the view model come back through handleUiEvent, which opens wiki pages,
 * reports through EventTracker or forwards typed input.
 */
package com.pribelor.business.ppl.liberalarts.copilot.uilayer

import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.common.router.utils.RouterUtils
import app.base.ui.utils.DensityUtils
import app.core.base.hybrid.wiki.params.WikiPageParams
import app.core.base.hybrid.wiki.url.WikiUrlBuilder
import app.core.base.router.page.PageRouter
import app.core.base.utils.ext.openUrl
import app.core.base.widget.wiki.adapter.WikiCardAdapter
import app.core.base.widget.wiki.model.WikiCardModel
import app.feature.main.business.copilot.mvi.data.CopilotRepository
import app.feature.main.business.copilot.mvi.ui.event.UiEvent
import app.feature.main.business.liberalarts.copilot.data.LiberalArtsCopilotRepository
import app.feature.main.business.liberalarts.copilot.data.LiberalArtsPageSource
import app.feature.main.business.liberalarts.copilot.ui.CopilotViewModelFactory
import app.feature.main.business.liberalarts.copilot.ui.model.CopilotEvent
import app.feature.main.business.liberalarts.copilot.ui.model.WikiCardUiEvent
import app.feature.main.business.liberalarts.copilot.ui.view.CopilotWikiCardView
import app.feature.main.business.liberalarts.copilot.ui.viewmodel.LiberalArtsCopilotViewModel
import app.kit.core.view.gone
import app.kit.core.view.visible
import app.module.service.event.EventTracker
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.copilot.CopilotDialog
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.BaseActivity

class LiberalArtsCopilotDialog : CopilotDialog() {

    /**
     * Built on the first showSections call that has wiki items, then reused; later calls only
     * resubmit the list.
     */
    private var wikiCardView: CopilotWikiCardView? = null

    override fun showSections() {
        // Init some layout
        requireView().findViewById<FrameLayout>(R.id.tutorAnswersContainer).gone()
        requireView().findViewById<FrameLayout>(R.id.askTutorContainer).gone()
        requireView().findViewById<FrameLayout>(R.id.otherAnswersContainer).gone()
        requireView().findViewById<FrameLayout>(R.id.sparkContainer).gone()
        // Wiki Card View
        val viewModel =
            viewModel as LiberalArtsCopilotViewModel? ?: return
        // Reads a snapshot of the current state; if uiState or its value is null, nothing below
        // runs, not even showGuessAsk.
        viewModel.uiState?.value?.run {
            // With no wiki items, the container is hidden but the guessed questions are still
            // shown.
            if (liberal.wiki.items.isNotEmpty()) {
                requireView().findViewById<FrameLayout>(R.id.wikiCardContainer).visible()
                // If the fragment has no context, view stays null and creation is tried again on
                // the next call.
                if (wikiCardView == null) {
                    // The container is emptied first so the new card is its only child.
                    val view = context?.let { context ->
                        requireView().findViewById<FrameLayout>(R.id.wikiCardContainer).removeAllViews()
                        CopilotWikiCardView(context).also { wikiView ->
                            val params = FrameLayout.LayoutParams(-1, -2)
                            // The card fills the width (-1) and wraps its height (-2), with 16dp
                            // margins on the left and right.
                            val paddingDp = DensityUtils.dp2px(BaseApplication.instance(), 16f).toInt()
                            params.setMargins(paddingDp, 0, paddingDp, 0)
                            requireView().findViewById<FrameLayout>(R.id.wikiCardContainer).addView(wikiView, params)
                            // Only actions that are WikiCardUiEvent reach the view model; other
                            // action types are dropped. The view model is read when the action
                            // fires, not when the lambda is built.
                            val reduce: (WikiCardModel.Action) -> Unit = { ac ->
                                (ac as? WikiCardUiEvent)?.let {
                                    (this@LiberalArtsCopilotDialog.viewModel as LiberalArtsCopilotViewModel?)?.reduce(it)
                                }
                            }
                            val wikiCard = wikiView.wikiCard
                            // The adapter gets reduce so that item actions flow back into the view
                            // model.
                            wikiCard.wikiAdapter = WikiCardAdapter(reduce)
                            wikiCard.applyStyle(R.style.wiki_card_root_layout_theme)
                            wikiCard.binding.recyclerView.apply {
                                layoutManager = LinearLayoutManager(wikiCard.context)
                                adapter = wikiCard.wikiAdapter
                                // No item animator, so resubmitting the list does not animate item
                                // changes.
                                itemAnimator = null
                            }
                        }
                    }
                    wikiCardView = view
                }
                // Every call with items pushes the current list and then sends
                // WikiShowActionContext to the view model, so a repeated call reports the show
                // again.
                wikiCardView?.let { it.wikiCard.wikiAdapter?.submitList(liberal.wiki.items) }
                (this@LiberalArtsCopilotDialog.viewModel as LiberalArtsCopilotViewModel?)?.reduce(WikiCardUiEvent.WikiShowActionContext)
            } else {
                requireView().findViewById<FrameLayout>(R.id.wikiCardContainer).gone()
            }
            // Runs whether or not wiki items exist, as long as the state snapshot is present.
            showGuessAsk(liberal.recomQuestion.questions)
        }
    }

    /**
     * Overrides the base behaviour so that the recommended-word list is hidden rather than filled.
     */
    override fun loadGuideQuestions() {
        //liberal arts copilot 不展示guideQuestions
        view?.findViewById<RecyclerView>(R.id.copilotRecommendWords)?.gone()
    }

    /**
     * Collection is tied to the view lifecycle owner; each emitted state is passed to
     * UiStateCollector, which logs it.
     */
    override fun observeUISate() {
        viewLifecycleOwner?.let { owner ->
            owner.lifecycleScope.c {
                (viewModel as LiberalArtsCopilotViewModel?)?.uiState?.collect(UiStateCollector(this@LiberalArtsCopilotDialog))
            }
        }
    }

    /**
     * The repository must be a LiberalArtsCopilotRepository or the cast throws; ViewModelProvider
     * returns the same instance for this viewModelStore on later calls.
     */
    override fun initViewModel(repository: CopilotRepository) {
        val vmFactory = CopilotViewModelFactory(repository as LiberalArtsCopilotRepository)
        viewModel = ViewModelProvider(viewModelStore, vmFactory)[LiberalArtsCopilotViewModel::class.java]
    }

    override fun handleUiEvent(event: UiEvent) {
        when (event) {
            is CopilotEvent.ShowWiki -> {
                event.apply {
                    // 解析url；开启wiki页面
                    val viewModel =
                        viewModel as LiberalArtsCopilotViewModel?
                    val currentUrl = viewModel?.let { (it.repo as LiberalArtsPageSource).pageInfo() }?.url()
                    // Substring match: if the current page URL contains key, the same page is
                    // reopened with the scroll target set, using an empty string when target is
                    // null. Otherwise a webview route opens a URL built from key and target.
                    if (currentUrl != null && currentUrl.contains(key)) {
                        WikiPageParams.extras["wiki_should_scroll_to_target"] = target ?: ""
                        PageRouter.openUrl(currentUrl)
                    } else {
                        RouterUtils.buildRoute(
                            BaseApplication.instance(),
                            "pribelor://webview"
                        ).apply {
                            intent.putExtra("url", WikiUrlBuilder.build(key, target))
                        }.open()
                    }
                }
            }
            is CopilotEvent.ReportEvent -> {
                (activity as? BaseActivity)?.let {
                    // Reported only when the host activity is a BaseActivity; otherwise the event
                    // is dropped.
                    EventTracker.report(
                        it,
                        targetId = event.targetId,
                        targetType = event.targetType
                    )
                }
            }
            is CopilotEvent.OpenLink -> {
                (activity as? BaseActivity)?.let { EventTracker.openLink(it, url = event.url, title = event.title, extra = event.extra) }
            }
            else -> {
                // Of the remaining events only Input is handled, forwarding its content; any other
                // UiEvent is ignored.
                when (event) {
                    is UiEvent.Input -> {
                        viewModel?.onInput(event.content)
                    }
                }
            }
        }
    }
}
