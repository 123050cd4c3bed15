/*
 * Drives a question page's answer area, switching it between loading, content, empty, error and
 * SEO-error views and feeding the copilot state to the view model. onViewCreated reads PageData
 * from the arguments, initialises QuestionViewModel, seeds the copilot state, runs showLoadStep,
 * then registers observers. Changes in loading, load state, solution and answerAreaEnabled are
 * routed through setLoadingVisible, which picks one of the show methods. Each show method records
 * its PageState first and touches views only while answerAreaEnabled is true. The nested-scroll
 * callbacks shift scrollView by an offset and undo it unless the user has scrolled in between.
 */
package com.pribelor.business.ppl.question

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.base.ui.DimenUtils
import com.common.ui.click.setClickFunction
import com.common.ui.ext.gone
import com.common.ui.ext.safeRun
import com.common.ui.ext.setHeight
import com.common.ui.ext.setInvisible
import com.common.ui.ext.setScrollOffset
import com.common.ui.ext.setShowOrGone
import com.common.ui.ext.setValueSafely
import com.common.ui.ext.show
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.CopilotStateManager
import com.pribelor.business.ppl.SharedQuestionViewModel
import com.pribelor.business.ppl.copilot.CopilotDialog
import com.pribelor.business.ppl.data.PageData
import com.pribelor.business.ppl.oblelia.ObleLiaDialog
import com.pribelor.business.ppl.question.loadstep.PPLLoadingFragment
import com.pribelor.common.scroll.NestedScrollListener
import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.platform.log.Logger
import com.platform.net.LoadState
import com.platform.resource.ResourcePreloader
import com.platform.track.EventLogger
import com.platform.ui.LoadingViewListener
import com.platform.utils.AppProperties
import com.platform.utils.ScreenUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.BaseFragment
import com.tracker.EventTracker
import kotlinx.android.synthetic.main.fragment_question.*

class QuestionFragment : BaseFragment(), QuestionPageHost, LoadingViewListener, NestedScrollListener {
    // Attached in onViewCreated only if it was assigned before the view was created.
    var pageDataObserver: Observer<PageData>? = null
    // Set by the scroll listener whenever the vertical position changes, and mirrored from the
    // solution loader. onScrollOffsetReset reads it to decide whether to undo the applied offset.
    var scrollHandled = false
    // Dismissed when the error view's retry is tapped.
    var copilotDialog: CopilotDialog<*, *>? = null
    // The offset currently applied to scrollView. A value of 0 means none is applied, and only
    // then is a new offset accepted.
    var scrollOffset = 0
    val copilotViewModel: SharedQuestionViewModel by activityViewModels()
    val questionViewModel: QuestionViewModel by viewModels()
    // Built on first access, with the page's QuestionViewModel set as its handler.
    val obleLiaDialog by lazy {
        val obleLiaDialog = ObleLiaDialog()
        val handler = questionViewModel
        Logger.d("ObleLiaDialog", "call setHandler...")
        obleLiaDialog.handler = handler
        obleLiaDialog
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.fragment_question
    }

    override fun getPageName(): String {
        return questionViewModel.pageData.pageName
    }

    // Each time the page becomes visible, the solution loader is refreshed with null.
    override fun pageVisibleState(isVisible: Boolean) {
        super.pageVisibleState(isVisible)
        if (isVisible) {
            questionViewModel.solutionLoader.refresh(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing page data is logged as a stability event, and the host activity is finished.
        val pageData: PageData? = arguments?.getParcelable("KEY_PAGE_DATA")
        if (pageData == null) {
            Logger.e("QuestionFragment", "question data error")
            val logParams = LogParams()
            logParams.put("scene", "question_page_data_null")
            EventLogger.log("dev_feature_stability", logParams)
            activity?.finish()
        } else {
            questionViewModel.init(viewLifecycleOwner, pageData)
            if (questionViewModel.isLoadStepEnabled()) {
                ResourcePreloader.preload(BaseApplication.instance, "snap9")
            }
        }
        // Seeding the copilot state: when copilot is initialised and enabled, the state becomes
        // DISABLE; when it is not enabled, the state becomes LOADING only if the load step is
        // enabled.
        if (copilotViewModel.copilotInitialized) {
            if (!copilotViewModel.copilotEnable) {
                if (questionViewModel.isLoadStepEnabled()) {
                    questionViewModel.copilotState.setValueSafely(
                        CopilotStateManager.CopilotState.LOADING
                    )
                }
            } else {
                questionViewModel.copilotState.setValueSafely(
                    CopilotStateManager.CopilotState.DISABLE
                )
            }
        }
        showLoadStep()
        val channel = AppProperties.inst(BaseApplication.instance).getString("meta_channel", "")
        // On the local_test channel the debug label is shown, and tapping it shows the question
        // id. The question observer below later overwrites it with the question's text form.
        if (channel == "local_test") {
            debugInfo.show()
            debugInfo.setClickFunction {
                debugInfo.text = questionViewModel.getQuestionId().toString()
            }
        } else {
            debugInfo.gone()
        }
        // Programmatic scrollBy calls also reach this listener, which is why the offset callbacks
        // save and restore scrollHandled around them.
        scrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY != oldScrollY) {
                    scrollHandled = true
                }
            }
        )
        pageDataObserver?.let {
            questionViewModel.observePageData(viewLifecycleOwner, it)
        }
        questionViewModel.solutionLoader.loading.observe(
            viewLifecycleOwner,
            Observer { setLoadingVisible(it == true) }
        )
        // copilotUnavailable is observed twice. This observer toggles the answer title, and the
        // later one maps the value to a copilot state.
        questionViewModel.copilotUnavailable.observe(
            viewLifecycleOwner,
            Observer { answerTitleGroup.setShowOrGone(it != true) }
        )
        // Both a load-state change and a new solution end loading, so setLoadingVisible(false)
        // picks between the empty view and the content view.
        questionViewModel.loadState.observe(
            viewLifecycleOwner,
            Observer { setLoadingVisible(false) }
        )
        questionViewModel.solution.observe(
            viewLifecycleOwner,
            Observer { setLoadingVisible(false) }
        )
        questionViewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer { if (it == true) showError() }
        )
        questionViewModel.seoErrorEvent.observe(
            viewLifecycleOwner,
            Observer { if (it == true) showSeoError() }
        )
        questionViewModel.emptyEvent.observe(
            viewLifecycleOwner,
            Observer { if (it == true) showEmpty() }
        )
        // A null value is ignored. false maps to LOADING and true maps to DISABLE.
        questionViewModel.copilotUnavailable.observe(
            viewLifecycleOwner,
            Observer { unavailable ->
                if (unavailable == null) {
                    return@Observer
                }
                questionViewModel.copilotState.setValueSafely(
                    if (!unavailable) CopilotStateManager.CopilotState.LOADING
                    else CopilotStateManager.CopilotState.DISABLE
                )
            }
        )
        questionViewModel.solutionLoader.scrollHandled.observe(
            viewLifecycleOwner,
            Observer { scrollHandled = it == true }
        )
        questionViewModel.answerAreaEnabled.observe(
            viewLifecycleOwner,
            Observer { if (it == true) setLoadingVisible(false) }
        )
        questionViewModel.question.observe(
            viewLifecycleOwner,
            Observer { question -> debugInfo.text = question?.toString() }
        )
    }

    // The page state is recorded even when the answer area is disabled, and the early return
    // leaves every view untouched in that case.
    fun showAnswerContainer() {
        Logger.d("QuestionFragment", "call showAnswerContainer")
        questionViewModel.setPageState(PageState.SHOW_CONTENT)
        if (questionViewModel.answerAreaEnabled.value != true) {
            return
        }
        loadingView.gone()
        answerTitleGroup.setShowOrGone(questionViewModel.copilotUnavailable.value != true)
        answerContainer.show()
        errorView.gone()
        emptyView.gone()
        updateBottomAnchor(false)
        questionViewModel.answerShown.setValueSafely(true)
    }

    // Besides switching views, this logs a show event for the empty solution card and reports the
    // solution as empty to the view model's tracking.
    fun showEmpty() {
        Logger.d("QuestionFragment", "call showEmpty")
        questionViewModel.setPageState(PageState.SHOW_EMPTY)
        if (questionViewModel.answerAreaEnabled.value != true) {
            return
        }
        loadingView.gone()
        answerContainer.gone()
        updateBottomAnchor(true)
        errorView.gone()
        emptyView.show()
        changeModelFragment.gone()
        questionViewModel.setEmptyShown(true)
        EventTracker.logShow(
            this,
            cardName = "solution_card",
            params = mapOf(
                "solution_type" to "empty",
                "ocr_subject" to questionViewModel.ocrSubject,
                "question_id" to questionViewModel.getQuestionId()
            )
        )
        questionViewModel.trackSolutionShow(
            isEmpty = true,
            isCopilotEnabled = copilotViewModel.copilotEnable
        )
    }

    // Sets up a retry on the error view. Tapping it restores the loading flow, reloads the
    // solution with the page's request params, dismisses any copilot dialog and recomputes the
    // copilot state.
    fun showError() {
        Logger.d("QuestionFragment", "call showError")
        questionViewModel.setPageState(PageState.SHOW_ERROR)
        if (questionViewModel.answerAreaEnabled.value != true) {
            return
        }
        loadingView.gone()
        answerContainer.gone()
        updateBottomAnchor(true)
        emptyView.gone()
        errorView.show()
        errStatusView.findViewById<ImageView>(R.id.ivError)?.visibility = View.GONE
        errStatusView.setClickFunction {
            errorView.gone()
            changeModelFragment.show()
            answerContainer.setInvisible()
            showLoadStep()
            safeRun { questionViewModel.setEmptyShown(false) }
            questionViewModel.solutionLoader.load(questionViewModel.pageData.requestParams)
            safeRun { copilotDialog?.dismiss() }
            // For example, if copilot is initialised and disabled, the state is LOADING. If it is
            // not initialised and copilotUnavailable is false, the state is also LOADING.
            val state = if (copilotViewModel.copilotInitialized) {
                if (!copilotViewModel.copilotEnable) {
                    CopilotStateManager.CopilotState.LOADING
                } else {
                    CopilotStateManager.CopilotState.DISABLE
                }
            } else {
                // If copilot is not initialised and copilotUnavailable is null, the click returns
                // without setting any copilot state.
                val unavailable = questionViewModel.copilotUnavailable.value ?: return@setClickFunction
                if (!unavailable) {
                    CopilotStateManager.CopilotState.LOADING
                } else {
                    CopilotStateManager.CopilotState.DISABLE
                }
            }
            questionViewModel.copilotState.setValueSafely(state)
        }
        // The copilot is hidden for as long as the error view is up.
        questionViewModel.copilotState.setValueSafely(CopilotStateManager.CopilotState.HIDE)
    }

    // When the load step is enabled and the question has no first solution and copilot is not
    // enabled, the answer views are hidden and a PPLLoadingFragment is added. Its action later
    // reveals the answer container.
    fun showLoadStep() {
        if (questionViewModel.isLoadStepEnabled()) {
            val question: Question? = questionViewModel.question.value
            val solution = question?.solutions?.firstOrNull()
            if (solution == null && !copilotViewModel.copilotEnable) {
                copilotViewModel.isCalledOCR.m(false)
                questionViewModel.answerAreaEnabled.j(false)
                answerTitleGroup.gone()
                loadingView.gone()
                answerContainer.setInvisible()
                emptyView.gone()
                errorView.gone()
                val loadingFragment = PPLLoadingFragment()
                loadingFragment.action = { showAnswerContainer() }
                val bundle = Bundle()
                // Marks this loading step as a first run, not a retry.
                bundle.putBoolean("is_retry", false)
                loadingFragment.arguments = bundle
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.pplLoadingView, loadingFragment)
                transaction.commit()
                return
            }
        }
        // The posted showAnswerContainer runs after showAnswerLoading below has already run, so
        // the loading view is replaced by the content on a later message.
        if (!copilotViewModel.copilotEnable) {
            changeModelFragment?.show()
            view?.post { showAnswerContainer() }
        }
        questionViewModel.answerAreaEnabled.m(true)
        showAnswerLoading()
        copilotViewModel.isCalledOCR.m(true)
    }

    // With the load step enabled, the title is hidden when copilot is enabled. Otherwise it is
    // hidden unless copilotUnavailable is exactly false, so a null value also hides it.
    fun showAnswerLoading() {
        Logger.d("QuestionFragment", "call showAnswerLoading")
        questionViewModel.setPageState(PageState.SHOW_LOADING)
        if (questionViewModel.answerAreaEnabled.value != true) {
            return
        }
        val hideTitle = if (questionViewModel.isLoadStepEnabled()) {
            copilotViewModel.copilotEnable
        } else {
            questionViewModel.copilotUnavailable.value != false
        }
        if (hideTitle) {
            answerTitleGroup.gone()
        } else {
            answerTitleGroup.show()
        }
        loadingView.show()
        answerContainer.setInvisible()
        errorView.gone()
        emptyView.gone()
        updateBottomAnchor(false)
    }

    fun showSeoError() {
        Logger.d("QuestionFragment", "call showSeoError")
        questionViewModel.setPageState(PageState.SHOW_SEO_ERROR)
        if (questionViewModel.answerAreaEnabled.value != true) {
            return
        }
        // The OCR container and the title are hidden when there is no question, or when the
        // question has no cover image, no marked image and no multi-image info.
        val question: Question? = questionViewModel.question.value
        question?.let {
            if (it.coverImage == null && it.markedImage == null && it.multiImageInfos.isNullOrEmpty()) {
                ocr_container_fragment.gone()
                answerTitleGroup.gone()
            }
            // Returning Unit keeps the let result non-null, so the run branch executes only when
            // question is null.
            Unit
        } ?: run {
            ocr_container_fragment.gone()
            answerTitleGroup.gone()
        }
        loadingView.gone()
        answerContainer.gone()
        changeModelFragment.gone()
        emptyView.show()
        updateBottomAnchor(true)
        errorView.gone()
        questionViewModel.copilotState.setValueSafely(CopilotStateManager.CopilotState.HIDE)
    }

    // Reserves space below the content so the empty/error state can be scrolled into place.
    fun updateBottomAnchor(show: Boolean) {
        if (show) {
            bottomAnchor?.show()
            // The height is the screen height minus 190dp in pixels. For example, a 2000px screen
            // at density 3 gives 2000 - 570 = 1430px.
            bottomAnchor.setHeight(
                ScreenUtils.getScreenHeight() - DimenUtils.dp2px(BaseApplication.instance, 190).toInt()
            )
        } else {
            bottomAnchor?.gone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // With show false, the empty view is chosen only when there is no solution and the load state
    // is Empty. Every other case shows the content.
    override fun setLoadingVisible(show: Boolean) {
        Logger.d("QuestionFragment", "call setLoadingViewShowOrGone: $show")
        if (show) {
            showAnswerLoading()
        } else if (questionViewModel.solution.value == null &&
            questionViewModel.loadState.value == LoadState.Empty
        ) {
            showEmpty()
        } else {
            showAnswerContainer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Offsets arriving while one is already applied are ignored until onScrollOffsetReset. For
    // example, offset 120 scrolls the view down by 120 and stores 120.
    override fun onScrollOffsetChange(offset: Int) {
        if (scrollOffset == 0) {
            scrollOffset = offset
            scrollView.setScrollOffset(offset)
            // scrollBy triggers the scroll listener, which would set scrollHandled to true.
            // Restoring the saved value keeps this programmatic scroll from counting as a user
            // scroll.
            val handled = scrollHandled
            scrollView.scrollBy(0, offset)
            scrollHandled = handled
        }
    }

    override fun onScrollOffsetReset(offset: Int) {
        scrollView.setScrollOffset(0)
        // The applied offset is scrolled back only if the user has not scrolled since. Resetting
        // the flag afterwards undoes the listener's reaction to this scrollBy.
        if (!scrollHandled) {
            scrollView.scrollBy(0, -scrollOffset)
            scrollHandled = false
        }
        scrollOffset = 0
    }

    enum class PageState {
        SHOW_NOTHING,
        SHOW_LOADING,
        SHOW_CONTENT,
        SHOW_EMPTY,
        SHOW_ERROR,
        SHOW_SEO_ERROR
    }

    companion object {
        const val NO_OFFSET = 0
    }
}
