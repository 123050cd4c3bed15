/*
 * Hosts the explore page, a two-column RecyclerView grid fed by the view model's exploreItems.
 * Whenever the page becomes visible, it passes the visibility to the view model and requests the
 * reading history. It also triggers a calculator preload and an enter-event report, which are kept
 * from repeating by the view model's needPreloadCalculator flag and by
 * ExploreSp.hasReportExploreEnter.
 */
package com.pribelor.business.explore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.explore.viewitem.CommonFeatureViewItem
import com.welsato.common.track.PageInfo
import com.welsato.h.ei_reading.proto.PB_EI_READING.GetReadingBookListReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setValueSafe
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.commonbusiness.context.ActionHandler
import com.ss.commonbusiness.context.BaseFragment
import feed.list.FeedAdapter
import photo.question.PhotoSearchServiceProxy
import tools.config.ToolsConfigProxy
import ui.decoration.GridSpacingDecoration
import theme.ThemeModeSource

class ExploreFragment : BaseFragment(), ActionHandler, ThemeModeSource {
    /**
     * The theme mode is fixed at LIGHT for this page.
     */
    override val themeMode: UIThemeMode = UIThemeMode.LIGHT

    init {
        // The page info is set in init, so it exists before any lifecycle callback runs.
        currentPageInfo = PageInfo.create("explore_page")
    }

    private val viewModel: ExploreViewModel by viewModels()
    val adapter = FeedAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root view by the status bar height, so content starts below the status bar.
        PaddingUtils.setTopPadding(
            ScreenUtils.getStatusBarHeight(view.context),
            view
        )

        requireView().findViewById<RecyclerView>(R.id.rvExplore)?.let {
            it.adapter = adapter
            // Each row has two spans, and the lookup below decides how many spans each item takes.
            val glm = GridLayoutManager(activity, 2)
            glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions outside the adapter's range get 0 spans.
                    if (position < 0 || position >= adapter.getItemCount()) return 0
                    // For example, with items [other, feature, feature, other], the two
                    // CommonFeatureViewItems share one row at one span each, and each other item
                    // fills a whole row.
                    return if (adapter.getItem(position) is CommonFeatureViewItem) {
                        1
                    } else {
                        2
                    }

                }
            }
            it.layoutManager = glm

            // Spacings are given in dp and converted to pixels using the application context.
            val topSpacingPx = UIUtils.dip2Px(BaseApplication.appContext, 12F).toInt()
            val rowSpacingPx = UIUtils.dip2Px(BaseApplication.appContext, 12F).toInt()
            val bottomSpacingPx = UIUtils.dip2Px(BaseApplication.appContext, 24f).toInt()
            val horizontalSpacingPx = UIUtils.dip2Px(BaseApplication.appContext, 20f).toInt()
            val commonFeatureHorizontalSpacingPx =
                UIUtils.dip2Px(BaseApplication.appContext, 10f).toInt()
            val ds = GridSpacingDecoration(
                topSpacingPx,
                rowSpacingPx,
                bottomSpacingPx,
                horizontalSpacingPx,
                commonFeatureHorizontalSpacingPx
            )
            it.addItemDecoration(ds)
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so no update
        // reaches a destroyed view.
        viewModel.exploreItems.observe(viewLifecycleOwner) {
            adapter.updatePartially(it)
        }

    }

    companion object {
        const val defaultValue = 0
    }

    override fun pageVisibleState(isVisible: Boolean) {
        super.pageVisibleState(isVisible)
        // This runs on both show and hide, but the work below runs only on show.
        viewModel.pageVisible.setValueSafe(isVisible)
        if (isVisible) {
            // The timestamp is taken before the request and handed to the callback along with the
            // view model.
            val currentTimeMillis = System.currentTimeMillis()
            val req = GetReadingBookListReq()
            // Asks only for the history part of the reading book list.
            req.isNeedHistory = true
            req.isNeedBookList = false
            req.isNeedPopular = false
            Pb_I_Service.getReadingBookListAsync(req, ReadingHistoryCallback(currentTimeMillis, viewModel))
            if (viewModel.needPreloadCalculator) {
                // The flag is cleared before preloading, so the preload runs at most once per view
                // model instance.
                viewModel.needPreloadCalculator = false
                PhotoSearchServiceProxy.instance.preloadCalculator()
            }
            // Reported only once; the callback marks it as done.
            if (!ExploreSp.hasReportExploreEnter) {
                ToolsConfigProxy.reportEvent(4) {
                    ExploreSp.hasReportExploreEnter = true
                }
            }
        }
    }

    /**
     * Returning true puts this page on the page stack.
     */
    override fun judgeToAddToPageStack(): Boolean {
        return true
    }

    override fun fragmentLayoutId() = R.layout.fragment_explore

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
