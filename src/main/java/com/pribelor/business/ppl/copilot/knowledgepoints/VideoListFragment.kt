/*
 * Shows one knowledge point's videos in a horizontal list. The point's name and video list come
 * from a parcelable Param stored in the fragment arguments. When the view is created, each video
 * becomes a list item that also holds the question id and subject from the question screen's
 * QueryResultViewModel. The same items are given to a scroll listener that tracks which videos get
 * shown.
 */
package com.pribelor.business.ppl.copilot.knowledgepoints

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.business.solve.question.copilot.knowledge.VideoExposureListener
import copilot.knowledge.VideoListViewModel
import app.base.fragment.param.FragmentViewModelBridge
import ui.decoration.DividerItemDecoration as TabDividerDecoration
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.extension.resolveColor
import com.ss.commonbusiness.context.BaseFragment
import app.kit.fragment.ext.findFragmentByClass
import feed.list.FeedAdapter as MultiPicUploadingAdapter
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.QueryResultFragment
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO.SparkVideoDetail
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.fragment_video_list.*
import kotlin.reflect.KFunction

class VideoListFragment : BaseFragment() {
    val viewModel: VideoListViewModel by viewModels()

    // Falls back to a Param built through its primary constructor when no arguments are set
    val knowledge: String by lazy {
        val args = arguments
        val param = if (args != null) FragmentViewModelBridge.getParam(Param::class.java, args) as FragmentParam<*>? else null
        ((param ?: (FragmentViewModelBridge.getConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap()) as FragmentParam<*>) as Param).knowledge
    }
    /**
     * Parses Param again on its own, separately from knowledge, and uses the same fallback.
     */
    val videos: List<SparkVideoDetail> by lazy {
        val args = arguments
        val param = if (args != null) FragmentViewModelBridge.getParam(Param::class.java, args) as FragmentParam<*>? else null
        ((param ?: (FragmentViewModelBridge.getConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap()) as FragmentParam<*>) as Param).videos
    }

    /**
     * Scoped to the enclosing QueryResultFragment when one is found. Otherwise this fragment gets its
     * own QueryResultViewModel, so the question id and subject below would not come from the question
     * screen's shared instance.
     */
    val solvingViewModel: QueryResultViewModel by viewModels(
        ownerProducer = {
            findFragmentByClass(QueryResultFragment::class)
                ?: this
        }
    )

    /**
     * Created with the fragment instance rather than the view, so the same adapter is set on a new
     * RecyclerView each time the view is recreated.
     */
    val adapter = MultiPicUploadingAdapter()

    override fun fragmentLayoutId(): Int = R.layout.fragment_video_list

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvVideo.adapter = adapter
        rvVideo.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // The divider is drawn in a transparent colour.
        rvVideo.addItemDecoration(
            TabDividerDecoration(
                requireContext(),
                0,
                16f,
                8f,
                8f,
                8f,
                resolveColor(R.color.ui_standard_color_transparent)
            )
        )
        // The question id and subject are read once from the current uiState, so later state
        // changes do not reach items that already exist. A null ocrSubject becomes an empty
        // string.
        val videoIdList = videos.map {
            KnowledgePointVideoViewItem(knowledge, it, solvingViewModel.uiState.value.answerData.questionId, solvingViewModel.uiState.value.answerData.ocrSubject.orEmpty(), viewModel)
        }
        adapter.updateItems(videoIdList, UpdateDataMode.PartUpdate)
        // Gets the same item list as the adapter, so exposure tracking matches the items shown.
        rvVideo.addOnScrollListener(VideoExposureListener(videoIdList, this))

    }

    /**
     * Parcelize lets the fragment's two inputs be stored in its arguments bundle, so both are
     * available again when the fragment is recreated.
     */
    @Parcelize
    class Param(
        val knowledge: String,
        val videos: List<SparkVideoDetail>
    ) : FragmentParam<VideoListFragment>
}
