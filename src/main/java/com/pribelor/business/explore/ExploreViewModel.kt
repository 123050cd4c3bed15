package com.pribelor.business.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.pribelor.business.explore.viewitem.CommonFeatureTypeTrackerType
import com.pribelor.business.explore.viewitem.CommonFeatureViewItem
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook
import feed.list.FeedItem
import tools.config.ToolsConfigProxy

/**
 * The explore page's state: one feature tile per tool tab of the tools config, whether the page
 * shows, and the reading history that the page asks for each time it shows.
 */
class ExploreViewModel : ViewModel() {

    /**
     * Whether the explore page shows; every feature tile observes it and reports its show event
     * while it is true.
     */
    val pageVisible = MutableLiveData<Boolean>()

    /**
     * True until the page first shows, when the calculator is preloaded.
     */
    var needPreloadCalculator = true

    /**
     * The reading history of the last successful answer; empty when the answer has none.
     */
    val historyBooks = MutableLiveData<List<ToolsReadingBook>>()

    /**
     * Follows the tools config: a config without tool tabs, or no config, gives an empty list.
     */
    val exploreItems: LiveData<List<FeedItem>> = ToolsConfigProxy.toolConfigLivedata.map { config ->
        config?.toolTabConfigs.orEmpty().map { tab ->
            CommonFeatureViewItem(
                tab,
                pageVisible,
                CommonFeatureTypeTrackerType("explore_tool", tab.tabCategory.toString())
            )
        }
    }
}
