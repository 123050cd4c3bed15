/*
 * Shows the community banners from the activity-wide view model in a ViewPager2 with a tab
 * indicator. While the page is started and more than one banner exists, a coroutine moves to the
 * next page every two seconds; a drag stops it and the return to idle restarts it. Each selected
 * page logs a banner_impression and each tap opens the banner's URL as a deeplink and logs
 * banner_click. Both events carry show_type "slide" if the user dragged since the last automatic
 * step, otherwise "normal". Track events are passed on to a weakly held next handler.
 */
package com.ss.android.business.community.banner

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.google.android.material.tabs.TabLayout
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.CommunityMaterial
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.business.community.CommunityViewModel
import com.ss.android.service.flutter.IFlutterService

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.show
import logging.AppLogger
import com.ss.commonbusiness.context.BaseFragment
import com.welsato.common.track.TrackEvent as EventBuilder
import feed.list.FeedAdapter
import common.list.adapter.base.item.indicator.PageIndicatorHelper

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.community_banner_fragment.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommunityBannerFragment: BaseFragment() {

  private val dataAdapter by lazy { FeedAdapter() }
  /**
   * Set by a drag and cleared before each automatic step.
   */
  private var userSliding = false
  /**
   * Same list the adapter receives, so a pager or tab position indexes straight into it.
   */
  private val bannerItems = ArrayList<BannerItem>()
  private val viewModel by activityViewModels<CommunityViewModel>()

  /**
   * Only ever set to IDLE or DRAGGING; its start value 0 equals SCROLL_STATE_IDLE.
   */
  private var scrollState: Int = 0

  /**
   * Weak, so this fragment does not keep the next handler alive.
   */
  private var trackHandlerRef: WeakReference<ITrackHandler>? = null

  private var pageIndicatorHelper: PageIndicatorHelper? = null

  private val flutterService by lazy {
    ClaymoreServiceLoader.loadFirst(IFlutterService::class.java)
  }

  /**
   * banner_id is taken from the open URL and promo_name from the image URL, the same as in
   * logImpression.
   */
  private val bannerItemClickListener: (CommunityMaterial) -> Unit = { material: CommunityMaterial ->
    flutterService.handleDeeplink(material.openURL, false)
    val pairs = arrayOf(
      "promo_name" to material.imageURL,
      "banner_id" to material.openURL,
      "show_type" to getShowType()
    )
    val event = EventBuilder.create("banner_click")
    for ((key, value) in pairs) {
      if (value != null) {
        event.params.put(key, value)
      }
    }
    EventLogger.trackEvent(this, event)
  }

  override fun fragmentLayoutId() = R.layout.community_banner_fragment

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    recycler_view_banner.apply {
      adapter = dataAdapter
      registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
        // Auto paging pauses while the user drags and resumes once the pager is idle again.
        override fun onPageScrollStateChanged(state: Int) {
          AppLogger.d("onPageScrollStateChanged state=$state")
          if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // Only an idle that follows a drag restarts paging; idle after an automatic page
            // change leaves the running job alone.
            if (this@CommunityBannerFragment.scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
              startAutoChange()
              this@CommunityBannerFragment.scrollState = ViewPager2.SCROLL_STATE_IDLE
              return
            }
          }
          if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            stopAutoChange()
            this@CommunityBannerFragment.scrollState = ViewPager2.SCROLL_STATE_DRAGGING
            userSliding = true
          }
        }

        override fun onPageSelected(position: Int) {
          // getOrNull returns null for a position past the list, and logImpression then logs
          // nothing.
          val bannerItem = bannerItems.getOrNull(position)
          logImpression(bannerItem)
        }
      })
    }
    // The tab callback is empty, so the tabs get no custom setup.
    pageIndicatorHelper = PageIndicatorHelper(
      page_indicator, recycler_view_banner
    ) { _: TabLayout.Tab, _: Int ->
    }
    pageIndicatorHelper?.install()

    // Each emission rebuilds every item. Auto paging starts from onPageStart, after a drag, or here
    // while the page is started, so its size check sees the current list.
    viewModel.communityMaterials.observe(viewLifecycleOwner) { list ->
      bannerItems.clear()
      bannerItems.addAll(list.map { material -> BannerItem(material, bannerItemClickListener) })
      updateIndicator()
      // During a drag the restart is left to the return to idle.
      if (pageStarted && scrollState != ViewPager2.SCROLL_STATE_DRAGGING) {
        startAutoChange()
      }
    }
  }

  private fun logImpression(bannerItem: BannerItem?) {
    if (bannerItem != null) {
      val pairs = arrayOf(
        "promo_name" to bannerItem.imageUrl,
        "banner_id" to bannerItem.openUrl,
        "show_type" to getShowType()
      )
      val event = EventBuilder.create("banner_impression")
      for ((key, value) in pairs) {
        if (value != null) {
          event.params.put(key, value)
        }
      }
      EventLogger.trackEvent(this, event)
    }
  }

  override fun handleTrackEvent(params: LogParams) {
    trackHandlerRef?.get()?.handleTrackEvent(params)
  }

  override fun setNextHandler(nextHandler: ITrackHandler) {
    trackHandlerRef = WeakReference(nextHandler)
  }

  /**
   * selectedTabPosition is -1 when no tab is selected, for example before any banners exist.
   */
  override fun pageVisibleState(isVisible: Boolean) {
    super.pageVisibleState(isVisible)
    if (isVisible) {
      val position = page_indicator.selectedTabPosition
      if (position == -1) {
        return
      }
      val bannerItem = bannerItems.getOrNull(position)
      logImpression(bannerItem)
    }
  }

  override fun onPageStart() {
    super.onPageStart()
    AppLogger.d("onPageStart")
    pageStarted = true
    startAutoChange()
  }

  override fun onPageEnd() {
    super.onPageEnd()
    AppLogger.d("onPageEnd")
    pageStarted = false
    stopAutoChange()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Holds the running paging loop; null means paging is stopped.
   */
  private var autoChangeJob: Job? = null

  /**
   * Set by onPageStart and onPageEnd, and read when new data arrives.
   */
  private var pageStarted = false

  // Moves to the next banner every two seconds until the job is cancelled.
  private fun startAutoChange() {
    // Cancelling first keeps at most one paging loop running, however often this is called.
    stopAutoChange()
    // With zero or one banner there is nothing to page to.
    if (bannerItems.size <= 1) {
      return
    }
    // lifecycleScope also cancels the loop when the fragment is destroyed.
    autoChangeJob = lifecycleScope.launch {
      while (true) {
        delay(2000)
        // Reset before the step, so the impression from the automatic page change reports
        // "normal".
        userSliding = false
        val page = pageIndicatorHelper?.goToNextPage()
        AppLogger.d("change to page=$page")
      }
    }
  }

  private fun stopAutoChange() {
    autoChangeJob?.cancel()
    autoChangeJob = null
  }

  private fun getShowType(): String {
    return if (userSliding) {
      "slide"
    } else {
      "normal"
    }

  }

  /**
   * Pushes the whole list to the adapter; the indicator is hidden under the same two-item
   * threshold that startAutoChange uses.
   */
  private fun updateIndicator() {
    dataAdapter.updateItems(bannerItems, UpdateDataMode.FullUpdate)
    if (bannerItems.size <= 1) {
      page_indicator.gone()
    } else {
      page_indicator.show()
    }
  }
}
