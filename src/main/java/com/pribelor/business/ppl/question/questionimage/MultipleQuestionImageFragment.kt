/*
 * Shows a question's images in a horizontal pager with a row of tabs under it, plus optional
 * question text. onViewCreated sets up the pager and tab list, seeds them from images held in the
 * view model's pageData, and then observes liveState and selectedAnswer. Each emission runs
 * refreshContent, which chooses between the multi-image list and a single cover or marked image
 * and then recomputes the tabs. The view model is shared with an enclosing QueryResultFragment
 * when one exists.
 */
package com.pribelor.business.ppl.question.questionimage

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.QueryResultFragment
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.welsato.h.question.proto.PB_QUESTION
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.ppl.QuestionImageData
import com.ss.android.ui_standard.textview.ExpandableTextView
import com.ss.commonbusiness.context.BaseFragment

import core.base.image.question.model.proto.ext.isImageQuestion
import core.base.image.question.model.proto.ext.toTosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import common.base.ui.util.DensityUtils as ScreenUtils
import core.event.track.report.EventTracker
import feed.list.FeedAdapter as MultiPicUploadingAdapter
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import core.ppl.question.page.answer.image.ExpandListener
import core.ppl.question.page.answer.image.ImagePreviewHost
import core.ppl.question.page.answer.image.PageChangeCallback
import common.extensions.ViewUtils
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import ui.decoration.DividerItemDecoration as TabDividerDecoration
import preimage.PreImage as QuestionImage

import j.i0.a.g
import j.i0.a.i_2

class MultipleQuestionImageFragment : BaseFragment(), ImagePreviewHost {

    companion object {

        /**
         * Starting value of selectedIndex, so the first tab is flagged as the cover tab until
         * selectedIndex changes.
         */
        const val INITIAL_INDEX = 0

        /**
         * Each observer passes only the value that changed, and the default reads the other one
         * from the view model. For example, a new selectedAnswer re-renders with the current
         * liveState question.
         */
        fun MultipleQuestionImageFragment.refreshContent(
            question: PB_QUESTION.Question? = questionViewModel.liveState.value,
            solution: PB_QUESTION.Solution? = questionViewModel.selectedAnswer.value?.solution
        ) {
            synchronized(tabAdapter) {
                // Multi-image questions replace the pager content with multiImageInfos; if that
                // list is null, the adapter is left as it was.
                if (isImageQuestion(question)) {
                    question?.multiImageInfos?.let { images ->
                        adapter?.L(images.map {
                            i_2(null, it.image?.toTosImage())
                        })
                    }
                    // showQuestionText ignores null or empty input, so text already shown stays
                    // visible.
                    showQuestionText(question?.extraUserInput)
                } else {
                    showQuestionImages(question, solution)
                }
                // Runs after every content change because the page count, and with it the tab
                // count, may differ.
                updateTabs()
            }
        }
    }

    val tabAdapter: MultiPicUploadingAdapter = MultiPicUploadingAdapter()

    // Shares the view model of the parent QueryResultFragment when there is one
    val questionViewModel: QueryResultViewModel by viewModels(ownerProducer = {
        ViewUtils.findParentFragment(this, QueryResultFragment::class) ?: this
    })

    var selectedIndex: Int = INITIAL_INDEX

    /**
     * Stays null until onViewCreated; every use is null-safe, so calls made before the view exists
     * do nothing.
     */
    var adapter: g? = null

    override fun onCoverImageClick(coverImage: QuestionImage) {
        // Only pages that resolve to a SampleQuestionImageFragment with a preview are collected,
        // so the list can be shorter than the page count.
        val previewPairs = adapter?.let { adapter ->
            val pairs = ArrayList<Pair<ImageView, QuestionImage>>()
            for (index in 0 until adapter.y.size) {
                (adapter.p_3.e(index) as? SampleQuestionImageFragment)?.getPreviewImage()?.let {
                    pairs.add(it)
                }
            }
            pairs
        }

        // When no page offers a preview, nothing is tracked and no preview is opened.
        if (previewPairs != null && previewPairs.isNotEmpty()) {
            EventTracker.track(
                labelPoint = "view_image",
                page = "question_information"
            )
            ImagePreviewLauncher.showImageList(
                views = previewPairs.map { it.first },
                urls = previewPairs.map { it.second },
                initIndex = previewPairs.map { it.second }.indexOf(coverImage).takeIf { it >= 0 } ?: 0,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = g(this)
        view.findViewById<ViewPager2>(R.id.imageViewPager)?.apply {
            // Pins the pager height to 80 dp, converted to pixels with the application context.
            layoutParams.height = ScreenUtils.dp2px(BaseApplication.getApplication(), 80).toInt()
            offscreenPageLimit = 5
            adapter = this@MultipleQuestionImageFragment.adapter

            registerOnPageChangeCallback(PageChangeCallback(this@MultipleQuestionImageFragment))
        }
        view.findViewById<RecyclerView>(R.id.tabGroup)?.apply {
            adapter = tabAdapter
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(TabDividerDecoration(this.context, 0, 6f, 4f, 4f, 6f, 0))
        }
        updateTabs()
        (questionViewModel.pageData?.queryText?.takeIf { it.isNotEmpty() })?.let {
            showQuestionText(it)
        } ?: run {
            view.findViewById<GradientConstraintLayout?>(R.id.questionTextParent)?.hide()
        }
        view.findViewById<ExpandableTextView?>(R.id.questionText)?.expandListener = ExpandListener()
        questionViewModel.pageData?.run {
            adapter?.let { adapter ->
                localCreateImageList?.let {
                    // Null entries are dropped before wrapping, so indices follow only the
                    // non-null local images.
                    adapter.y.addAll(it.filterNotNull().mapIndexed { _, item ->
                        QuestionImageData(item, null, null, null)
                    })
                }
                // The first history image is used only when no local created image was added.
                localHistoryImage?.firstOrNull()?.let {
                    if (adapter.y.isEmpty()) {
                        adapter.y.add(
                            QuestionImageData(null, it, null, null)
                        )
                    }
                }
                // Needed because the list was changed directly rather than through an update call.
                adapter.notifyDataSetChanged()
            }
            updateTabs()
        }

        questionViewModel.liveState.observe(viewLifecycleOwner) {
            refreshContent(question = it)
        }

        questionViewModel.selectedAnswer.observe(viewLifecycleOwner) {
            refreshContent(solution = it?.solution)
        }
    }

    fun updateTabs() {
        // -1 when there is no adapter, which falls into the hide branch.
        val count = adapter?.itemCount ?: -1
        if (count <= 1) {
            view?.findViewById<RecyclerView?>(R.id.tabGroup)?.hide()
        } else {
            view?.findViewById<RecyclerView?>(R.id.tabGroup)?.show()
            // One tab per page, and only the tab at selectedIndex is marked as the cover. For
            // example, 3 pages with selectedIndex 0 give flags true, false, false.
            tabAdapter.updateItems((0 until count).map { index ->
                QuestionImageTabItem(isCoverTab = index == selectedIndex)
            }, UpdateDataMode.PartUpdate)
        }
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.ppl_mutiple_questions_img_layout
    }

    fun showQuestionImages(question: PB_QUESTION.Question?, solution: PB_QUESTION.Solution?) {
        val data = adapter
        // When the solution has no marked image, the page shows only the cover; otherwise it pairs
        // the marked image with the cover. Either way the adapter receives exactly one item.
        val content = if (solution?.markedImg?.toTosImage() == null) {
            val cover = question?.coverImage?.toTosImage()
            i_2(null, cover)
        } else {
            val preview = solution.markedImg?.toTosImage()
            val cover = question?.coverImage?.toTosImage()
            i_2(preview, cover)
        }
        data?.L(listOf(content))
    }

    fun showQuestionText(text: String?) {
        // Returns without touching visibility, so an empty value never hides text that is already
        // shown.
        if (text.isNullOrEmpty()) return
        view?.findViewById<GradientConstraintLayout?>(R.id.questionTextParent)?.show()
        view?.findViewById<ExpandableTextView?>(R.id.questionText)?.setOriginalText(text)
    }
}
