/*
 * Shows each knowledge point of the current question as a ViewPager2 page with a matching tab. On
 * view creation it gives the pager its adapter and links a custom TabIndicator to page scrolling.
 * It then attaches a TabLayoutMediator that configures tabs through
 * KnowledgePointsTabConfigurator. Last, it reads the question from the shared query-result view
 * model and hands the filtered knowledge points to the adapter.
 */
package com.pribelor.business.ppl.copilot.knowledgepoints

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.QueryResultFragment
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welsato.h.question.proto.PB_QUESTION
import shared.app.main.modules.common.view.ViewUtils as CollectionUtils
import common.extensions.ViewUtils
import com.ss.commonbusiness.context.BaseFragment
import copilot.knowledge.KnowledgePointsPagerAdapter
import copilot.knowledge.KnowledgePointsTabConfigurator
import copilot.knowledge.TabIndicator

class KnowledgePointsFragment : BaseFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to the nearest QueryResultFragment ancestor so the question state held there is read
     * here; without such a parent it falls back to this fragment, giving an instance shared with
     * no parent.
     */
    private val solvingViewModel by viewModels<QueryResultViewModel>(ownerProducer = {
        ViewUtils.findParentFragment(this, QueryResultFragment::class) ?: this
    })

    val pageAdapter by CollectionUtils.createLazy {
        KnowledgePointsPagerAdapter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.fragment_knowledge_points
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set before TabLayoutMediator.attach(), which throws if the pager has
        // no adapter yet.
        requireView().findViewById<ViewPager2>(R.id.pager).adapter = pageAdapter
        val tabIndicator = TabIndicator()
        requireView().findViewById<ViewPager2>(R.id.pager)
            .registerOnPageChangeCallback(TabIndicatorPageCallback(tabIndicator))
        // The same indicator instance draws the selection in the TabLayout and receives scroll
        // progress from the page callback registered above.
        requireView().findViewById<TabLayout>(R.id.tabs).setSelectedTabIndicator(tabIndicator)
        TabLayoutMediator(
            requireView().findViewById(R.id.tabs),
            requireView().findViewById(R.id.pager),
            KnowledgePointsTabConfigurator(this)
        ).attach()
        // The state is read once at view creation and not observed afterwards; a null value leaves
        // the adapter untouched.
        val question = solvingViewModel.liveState.value as PB_QUESTION.Question?
        // Only knowledge points with a name and at least one video get a tab
        val videos = question?.questionExtraInfo?.knowledgeSparkVideoInfos?.filter {
            (it.knowledge?.isNotEmpty() ?: false) && (it.sparkVideos?.isNotEmpty() ?: false)
        }
        // With no question or no info list the adapter keeps what it had; an empty filtered list
        // is still assigned.
        if (videos != null) {
            pageAdapter.videos = videos
            // The mediator watches the adapter, so this change also makes it rebuild the tabs.
            pageAdapter.notifyDataSetChanged()
        }
    }

    class TabIndicatorPageCallback(private val tabIndicator: TabIndicator) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Passes the page index and the 0–1 fraction toward the next page, e.g. 1 and 0.5
            // midway between pages 1 and 2; the pixel offset is dropped.
            tabIndicator.onPageScrolled(position, positionOffset)
        }
    }
}
