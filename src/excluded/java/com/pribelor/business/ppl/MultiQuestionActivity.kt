/*
 * Hosts a ViewPager2 of question pages, built from the launching intent, and answers the copilot
 * input, nested-scroll and loading callbacks by looking up the page at the pager's current
 * position. addQuestion reads the intent once in onCreate and sets the viewModel flags
 * isNewQuestion, isFromMultiPick and isFromSeo; updatePagerInput and the isPageReady observer then
 * combine those flags to decide whether swiping is allowed. openCopilot picks a liberal-arts or
 * normal copilot dialog from the current question's subject type. While the chat input is enabled,
 * dispatchTouchEvent turns a tap outside that input into a collapse of the input.
 */
package com.pribelor.business.ppl

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import logging.Logger
import app.base.common.service.solve.LoadingViewListener
import app.base.common.service.solve.SeoServiceHolder
import app.base.common.service.web.VideoWebProvider
import app.base.common.storage.kv.LocalSettings
import app.base.common.ui.res.util.ResourceUtilsKt
import app.base.common.util.ext.CollectionUtils
import app.base.common.widget.toast.ToastHelper
import app.base.data.state.load.LoadState
import app.kit.common.ext.ViewUtils
import app.solve.ppl.main.QuestionPageChangeCallback
import app.solve.ppl.main.SharedQuestionViewModel
import app.solve.ppl.main.copilot.CopilotSettings
import app.solve.ppl.main.copilot.entry.data.NormalCopilotData
import app.solve.ppl.main.copilot.entry.dialog.NormalCopilotDialog
import app.solve.ppl.main.copilot.record.CopilotGuideRecord
import app.solve.ppl.main.copilot.video.preload.CopilotVideoPreloader
import app.solve.ppl.main.liberalarts.copilot.data.LiberalArtsCopilotData
import app.solve.ppl.main.page.ObleLiaEventData
import app.solve.ppl.main.page.PageData
import app.solve.widget.input.keyboard.CaptureRecorder
import app.solve.widget.input.keyboard.KeyboardInsetsListener
import app.solve.widget.input.keyboard.NestedScrollListener
import app.solve.widget.input.keyboard.model.TosImage
import app.track.event.click.EventTracker
import app.ui.metrics.util.DimenUtils
import app.ui.nav.route.core.Router
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.copilot.CopilotDialog
import com.pribelor.business.ppl.copilot.widgets.CopilotEnterGuideLogic
import com.pribelor.business.ppl.copilot.widgets.CopilotInputView
import com.pribelor.business.ppl.copilot.widgets.InputGuideTimer
import com.pribelor.business.ppl.oblelia.ChatInputView
import com.pribelor.business.ppl.oblelia.ObleLiaDialog
import com.pribelor.business.ppl.liberalarts.copilot.uilayer.LiberalArtsCopilotDialog
import com.pribelor.business.ppl.question.`QuestionFragment$openCopilot$3`
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.ppl.LocalImageData
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.RateManager
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import j.i0.a.h_2

class MultiQuestionActivity : BaseActivity(), LoadingViewListener, CopilotInputView.Dependency, NestedScrollListener {
    private val viewModel: SharedQuestionViewModel by viewModels()

    /**
     * Built on first access by looking up three views, so it needs the content view in place;
     * viewModel.isNewQuestion is read only at that moment, so later changes to the flag do not
     * reach the manager.
     */
    private val copilotStateManager: CopilotStateManager by lazy {
        val copilotEnterLoadingView: SafeLottieView = findViewById(R.id.copilotEnterLoading)
        val copilotInputView: CopilotInputView = findViewById(R.id.copilotInputView)
        val chatInputView: ChatInputView = findViewById(R.id.chatInputView)
        CopilotStateManager(
            copilotEnterLoadingView,
            copilotInputView,
            chatInputView,
            this,
            viewModel.isNewQuestion,
            CopilotStateManager.UseType.bind
        )
    }

    /**
     * Starts with the page name "thread_solving_page"; setCurrentPageInfo can replace it with any
     * value, including null.
     */
    private var pageInfo: PageInfo? = PageInfo.create("thread_solving_page")
    override fun setCurrentPageInfo(pageInfo: PageInfo?) { this.pageInfo = pageInfo }
    override fun getCurrentPageInfo(): PageInfo? { return pageInfo }

    private val pagerAdapter: h_2 by lazy {
        h_2(this, findViewById<ViewPager2>(R.id.viewPager))
    }
    /**
     * Used as the starting contents of getExtraTrackParams, which copies it, so keys added there
     * never change this map.
     */
    val trackParams: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Null when pagerAdapter.K for the current position gives null.
     */
    override fun getQuestionId(): Long? {
        return pagerAdapter.K(findViewById<ViewPager2>(R.id.viewPager).currentItem)
            ?.viewModel?.questionId
    }

    override fun shouldShowInputGuide(): Boolean {
        val curQuestionId = pagerAdapter.K(findViewById<ViewPager2>(R.id.viewPager).currentItem)
            ?.viewModel?.questionId
        // The guide is offered once per question id: trackInputGuideShown and the chat input
        // listener in onCreate add ids to this shared set, after which the result is false for
        // that id.
        val result = !InputGuideTimer.shownQuestionIds.contains(curQuestionId)
        Logger.d("jdoe", "checkEnableShowInputGuide, curQuestionId: $curQuestionId, result: $result")
        return result
    }

    override fun onPageSelected(position: Int) {
        // Reading isActive creates copilotStateManager if it does not exist yet; while it is
        // inactive, page events are ignored entirely, including forwarding to the page.
        if (!copilotStateManager.isActive) {
            return
        }
        updatePagerInput()
        copilotStateManager.onPageSelected(position)
        val chatInputView: ChatInputView? = findViewById(R.id.chatInputView)
        chatInputView?.let {
            ViewUtils.visible(it)
            ViewUtils.setMarginBottom(it, position)
        }
        (pagerAdapter.K(findViewById<ViewPager2>(R.id.viewPager).currentItem) as? NestedScrollListener)
            ?.onPageSelected(position)
    }

    override fun onPageDeselected(position: Int) {
        // Counterpart of onPageSelected: same guard, but it hides the chat input and resets its
        // bottom margin to 0.
        if (!copilotStateManager.isActive) {
            return
        }
        updatePagerInput()
        copilotStateManager.onPageDeselected(position)
        val chatInputView: ChatInputView? = findViewById(R.id.chatInputView)
        chatInputView?.let {
            ViewUtils.gone(it)
            ViewUtils.setMarginBottom(it, 0)
        }

        (pagerAdapter.K(findViewById<ViewPager2>(R.id.viewPager).currentItem) as? NestedScrollListener)
            ?.onPageDeselected(position)
    }

    override fun trackInputGuideShown() {
        val curQuestionId = pagerAdapter.K(findViewById<ViewPager2>(R.id.viewPager).currentItem)
            ?.viewModel?.questionId ?: 0L
        // 0L stands for "no id", so a page without a question id never enters the shown set.
        if (curQuestionId != 0L) {
            ViewUtils.addId(
                InputGuideTimer.shownQuestionIds,
                curQuestionId
            )
        }
    }

    override fun getExtraTrackParams(): Map<String, Any?> {
        // Example: new-question flow with exactly one page whose model loaded gives question_num
        // 1, leave_page_state 1 and error_code null; if its loadState is Error, leave_page_state
        // is -1 and error_code is that error's code; while still loading, leave_page_state is 0.
        val extraTrackParams = HashMap<String, Any?>(trackParams)
        extraTrackParams["question_num"] = pagerAdapter.e()
        // Only the single-page new-question case gets leave-state keys; every other case carries
        // just trackParams plus question_num.
        if (viewModel.isNewQuestion && pagerAdapter.e() == 1) {
            val solvingFragment =
                pagerAdapter.K(0)
            solvingFragment?.viewModel?.let {
                val leaveStateValue = it.loadState.value
                extraTrackParams["leave_page_state"] = when {
                    it.isLoadSuccess -> 1
                    leaveStateValue is LoadState.Error -> -1
                    else -> 0
                }
                extraTrackParams["error_code"] = (leaveStateValue as? LoadState.Error)?.code
            }
        }
        return extraTrackParams
    }

    override fun getGuideType(): CopilotEnterGuideLogic.GuideType {
        val isLiberalArtsProblem = pagerAdapter.K(findViewById<ViewPager2>(R.id.viewPager).currentItem)
            ?.viewModel?.requester?.questionLiveData?.value?.stemDesc?.subjectType == 1
        return if (isLiberalArtsProblem) CopilotEnterGuideLogic.GuideType.LIBERAL_ARTS
        else CopilotEnterGuideLogic.GuideType.NORMAL
    }

    override fun getSourceId(): String? {
        // Null when the current page is not a LoadingViewListener.
        return (pagerAdapter.K(findViewById<ViewPager2>(R.id.viewPager).currentItem)
                as? LoadingViewListener)?.getSourceId()
    }

    override fun getLayoutId(): Int? = R.layout.activity_multi_question

    override fun setupNavigationBar() {
        val group = findViewById<ViewGroup>(android.R.id.content)
        window.navigationBarColor = ResourceUtilsKt.getColor(R.color.ui_standard_color_white)
        // 0x10: light navigation bar icons
        group.systemUiVisibility = group.systemUiVisibility or 0x10
    }

    override fun openCopilot() {
        // The flag is set before the multi-pick check, so it is recorded even when no dialog
        // opens.
        CopilotSettings.hasOpenedCopilot = true
        if (viewModel.isFromMultiPick) return

        pagerAdapter.K(findViewById<ViewPager2>(R.id.viewPager).currentItem)
            ?.let { questionFragment ->
                val model = questionFragment.viewModel
                val subjectType = model.questionLiveData.value?.stemDesc?.subjectType
                // The dialog and the data below are chosen by the same subjectType test, so
                // LiberalArtsCopilotData is only ever bound to LiberalArtsCopilotDialog.
                val bottomSheetDialogFragment: CopilotDialog = if (subjectType == 1) { // 判断条件--是否为文科题
                    Logger.d(
                        "QuestionFragment",
                        "[openCopilot] liberalArts"
                    )
                    LiberalArtsCopilotDialog()
                } else {
                    Logger.d(
                        "QuestionFragment",
                        "[openCopilot] else ${model.questionLiveData.value?.stemDesc?.subjectType}"
                    )
                    NormalCopilotDialog()
                }

                val uiData = if (subjectType == 1) {
                    LiberalArtsCopilotData(
                        model.questionLiveData, model.requester.streamContent, model.requester.streamState, model,
                        questionFragment.liberalArtsDependency
                    )
                } else {
                    NormalCopilotData(
                        model.questionLiveData, model.requester.streamContent, model.requester.streamState,
                        model
                    )
                }

                bottomSheetDialogFragment.bindUiData(uiData)
                // Stored on the question fragment before it is shown, and shown through that
                // fragment's childFragmentManager rather than the activity's.
                questionFragment.copilotDialog = bottomSheetDialogFragment
                bottomSheetDialogFragment.setDismissCallback(`QuestionFragment$openCopilot$3`(questionFragment))

                questionFragment.copilotDialog?.show(questionFragment.childFragmentManager, "copilot_dialog")
                // Marks the current question as having had copilot opened.
                trackCurrentQuestion()
                // 打开copilot
                EventTracker.logClick(
                    this,
                    buttonType = "copilot",
                    params = model.getCopilotTrackParams()
                )
            }
    }

    override fun getTrackParams(): Map<String, Any?> {
        pagerAdapter.K(findViewById<ViewPager2>(R.id.viewPager).currentItem)
            ?.viewModel?.let { model ->
                return model.getTrackParams(null)
            }

        // Empty map when no page model is found for the current position.
        return mutableMapOf()
    }

    override fun getCurrentPage(): String {
        // The page is identified by this activity instance's toString.
        return toString()
    }

    override fun trackCurrentQuestion() {
        pagerAdapter.K(findViewById<ViewPager2>(R.id.viewPager).currentItem)
            ?.viewModel?.questionId
            ?.takeIf { it != 0L }
            ?.let { curQuestionId ->
                ViewUtils.addId(
                    CopilotGuideRecord.openedQuestionIds,
                    curQuestionId
                )
            }
    }

    fun updatePagerInput() {
        // Swiping is allowed only for the new-question or SEO entry, once the page is ready (a
        // null value counts as not ready), and while the chat input is not enabled. Example: a
        // question opened by id with no seo_url never allows swiping.
        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled =
            (viewModel.isNewQuestion || viewModel.isFromSeo) &&
                    (viewModel.isPageReady.value ?: false) &&
                    !CaptureRecorder.chatInputEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is attached here, before addQuestion adds any page, so the pages added there
        // go through this pager.
        findViewById<ViewPager2>(R.id.viewPager)?.apply {
            adapter = pagerAdapter
            // Keeps one neighbouring page on each side created off screen.
            offscreenPageLimit = 1

            // 80dp is converted to pixels and used as the gap between pages while swiping.
            val marginPx = DimenUtils.dp2px(BaseApplication.getApplication(), 80).toInt()
            val transform = MarginPageTransformer(marginPx)
            setPageTransformer(transform)

            registerOnPageChangeCallback(QuestionPageChangeCallback(this, this@MultiQuestionActivity))
        }

        findViewById<GNavigation>(R.id.toolBar).addRightIcon(ResourceUtilsKt.getDrawable(R.drawable.icon_ppl_camera)) {
            // Request code 123456 is the one onActivityResult checks to add the captured photo as
            // a new page.
            Router.buildRoute(this, "solverapp://thread_photo_take_page").open(123456)
            val model = pagerAdapter.K(findViewById<ViewPager2>(R.id.viewPager).currentItem)?.viewModel
            EventTracker.logClick(
                this,
                buttonType = "new_question",
                params = model?.getTrackParams(null)
            )
        }

        findViewById<CopilotInputView>(R.id.copilotInputView).setDependency(this)

        findViewById<ChatInputView>(R.id.chatInputView).setInputListener(
            { enterFrom: String ->
                pagerAdapter.K(findViewById<ViewPager2>(R.id.viewPager).currentItem)?.viewModel
                    ?.let {
                        // Typing from the chat input also counts as the guide having been shown
                        // for this question.
                        ViewUtils.addId(InputGuideTimer.shownQuestionIds, it.questionId)
                        it.chatEvent.j(ObleLiaEventData(
                            ObleLiaDialog.ObleLiaEvent.CHAT_EVENT_CUSTOM_SOLVING_PAGE_KEYBOARD,
                            enterFrom = enterFrom
                        ))
                    }
            },
            null
        )

        val copilotEnterLoadingView: SafeLottieView = findViewById<SafeLottieView>(R.id.copilotEnterLoading)

        j.c0.a.x0(copilotEnterLoadingView) {
            ToastHelper.make().show(
                ResourceUtilsKt.getString(R.string.toast_answer_is_generating)
            )
        }

        // Keyboard show/hide is reported to this activity through window insets
        window.decorView.let {
            val insetsListener = KeyboardInsetsListener(window, this@MultiQuestionActivity)
            ViewCompat.setOnApplyWindowInsetsListener(it, insetsListener)
        }

        viewModel.isPageReady.observe(this) {
            // Same new/SEO and readiness test as updatePagerInput, with multi-pick entries
            // additionally excluded.
            val showChild = (viewModel.isNewQuestion || viewModel.isFromSeo) && it && !viewModel.isFromMultiPick
            CollectionUtils.setVisible(
                j.c0.a.B(findViewById<GNavigation>(R.id.toolBar), View::class.java),
                showChild
            )
            updatePagerInput()
        }
        // Runs after the isPageReady observer is registered and sets the flags that the observer
        // and updatePagerInput read.
        addQuestion()

        FeedbackOptionsHelper.preload()
        CopilotVideoPreloader.preload()
        VideoWebProvider.service.preloadVideoWeb()

        if (viewModel.isNewQuestion) {
            // Only ever set to true here; nothing in this activity resets it.
            RateManager.isNewQuestionFlow = true
        }
    }

    private fun addQuestion() {
        val intent = intent
        val isMultiPickGothic = intent.getBooleanExtra("key_from_multi_pick", false)

        // The id comes from the extra first, then from the "question_id" query parameter of the
        // intent's data URI; absent or empty means the new-question flow.
        val questionId = intent.getStringExtra("question_id") ?: intent.data?.getQueryParameter("question_id")
        val localImageDataList = intent.getParcelableArrayListExtra<LocalImageData>("key_question_local_pic_list")
        val inputText = intent.getStringExtra("key_question_text")
        val seoUrl = intent.getStringExtra("seo_url")
        viewModel.isNewQuestion = questionId.isNullOrEmpty()
        viewModel.isFromMultiPick = isMultiPickGothic
        viewModel.isFromSeo = !seoUrl.isNullOrEmpty()

        if (!viewModel.isNewQuestion) { // 当前是独立页面，需要展示题目内容和回答内容
            // questionId is non-null here, because isNewQuestion is false only when it is
            // non-empty.
            pagerAdapter.z.add(PageData(
                questionId = questionId!!,
                solveToImg = intent.getParcelableExtra<Parcelable>("key_solve_to_img") as? TosImage,
                content = inputText ?: "",
                seoUrl = seoUrl
            ))
            // Moves the pager to the last page, which is the one just added.
            pagerAdapter.j(pagerAdapter.z.size - 1)
            (pagerAdapter.y)?.setCurrentItem(pagerAdapter.e() - 1)
        } else { // 当前只需要展示新的提问框和提问记录
            addQuestionItem(intent, localImageDataList, inputText, seoUrl)
            // Each launch in the new-question flow increases the stored count by 1.
            LocalSettings.newQuestionCount = ViewUtils.increase(LocalSettings.newQuestionCount, 1L)
        }
    }

    private fun addQuestionItem(intent: Intent, localImageDataList: ArrayList<LocalImageData>?, inputText: String?, seoUrl: String?) {
        // Nothing is added when KEY_REQUESTER_ID is absent or empty, so the pager can stay with no
        // pages.
        val targetRequestId = intent.getStringExtra("KEY_REQUESTER_ID")
        if (!targetRequestId.isNullOrEmpty()) {
            // A null seoUrl is passed to the SEO service as "", and TosImage() is used when that
            // service has no image; createTime is the current wall-clock time in milliseconds.
            pagerAdapter.z.add(PageData(
                requesterId = targetRequestId,
                solveToImg = SeoServiceHolder.service.getSeoTosImg(seoUrl ?: "") ?: TosImage(),
                localImgData = (localImageDataList ?: emptyList<LocalImageData>()),
                content = inputText ?: "",
                seoUrl = seoUrl,
                createTime = System.currentTimeMillis()
            ))
            pagerAdapter.j(pagerAdapter.z.size - 1)
            (pagerAdapter.y)?.setCurrentItem(pagerAdapter.e() - 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        // Only results for the camera request started from the toolbar, with RESULT_OK, add a
        // page; a null data intent is dropped first.
        if (requestCode == 123456 && resultCode == RESULT_OK) {
            val stringExtra = data.getStringExtra("key_question_local_pic")
            // -1.0f is the fallback when the result carries no aspect ratio.
            val picAspectRatio = data.getFloatExtra("key_pic_aspect_ratio", -1.0f)
            // The requester id for the new page is read from this result intent, and the page gets
            // empty text and no SEO url.
            addQuestionItem(data, arrayListOf(
                LocalImageData(
                    stringExtra,
                    picAspectRatio
                )
            ), "", null)
        }
    }

    override fun onResume() {
        super.onResume()
        EquityProvider.refresh(false)
    }

    override fun onStop() {
        super.onStop()
        // Forces a pre-draw pass only when the optimizer has a context; any exception from it is
        // discarded by runCatching.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            runCatching {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            }
        }
    }

    // A tap (not a scroll) outside the chat input collapses it
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Touches are intercepted only while the chat input is enabled; otherwise every event goes
        // straight to the default dispatch.
        val isEnableScrollListener = CaptureRecorder.chatInputEnabled
        if (!isEnableScrollListener) {
            return super.dispatchTouchEvent(event)
        }
        if (event == null) {
            return super.dispatchTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new gesture starts as a tap at this y position.
                isScrolling = false
                touchStartY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val touchDistance = Math.abs(event.y - touchStartY)
                val touchThreshold = 10f
                // Recomputed on every move from vertical distance only: down at y=100 then a move
                // to 108 is still a tap, 112 is a scroll, and moving back to 105 afterwards counts
                // as a tap again.
                isScrolling = touchDistance > touchThreshold
            }
            MotionEvent.ACTION_UP -> {
                if (!isScrolling) {
                    val chatInputView = findViewById<ChatInputView>(R.id.chatInputView)
                    val location = IntArray(2)
                    chatInputView.getLocationOnScreen(location)
                    val width = chatInputView.measuredWidth
                    val height = chatInputView.measuredHeight
                    // Bounds of the chat input in screen coordinates, compared against the event's
                    // coordinates.
                    val chatInputRect = Rect(location[0], location[1], location[0] + width, location[1] + height)
                    // The comparisons are strict, so a tap exactly on an edge counts as outside.
                    return if (event.x > chatInputRect.left && event.x < chatInputRect.right &&
                        event.y > chatInputRect.top && event.y < chatInputRect.bottom
                    ) {
                        super.dispatchTouchEvent(event)
                    } else {
                        chatInputView?.setInputVisible(false)
                        // The up event is consumed, so views under the tap do not receive it.
                        true
                    }
                }
            }
        }
        // Reached for other actions and for an up that ended a scroll.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Shared across the events of one gesture and reset on each ACTION_DOWN.
     */
    private var isScrolling = false
    private var touchStartY = 0f
}
