/*
 * Builds the profile page's banner strip: a ViewPager2 of at most two slides with a TabLayout of
 * tabs. The first slide is the plus entry, or the ticket entry when there is no plus entry, and
 * the image banner comes after it. The setters store click listeners and slide models, and every
 * model change goes through updateList. updateList rebuilds the list, pushes it to the adapter,
 * hides the banner when the list is empty or recreates the tab mediator otherwise, and restarts
 * the auto-page job. attach records the provider that the slide callbacks and the auto-page job
 * reach through profileProvider.
 */
package com.ss.android.business.profile.item.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.business.profile.item.IProfileItem
import com.ss.android.business.profile.item.IProfileProvider
import app.main.common.business.ui.extensions.gone
import app.main.common.business.ui.extensions.visible
import app.main.common.business.resources.DebugIds
import app.main.common.business.resources.DebugLayouts
import app.main.common.business.profile.item.banner.ProfileBannerPageCallback
import logging.AppLogger
import app.feed.list.adapter.base.BaseItem
import app.feed.list.adapter.base.ItemAdapter
import app.feed.list.adapter.base.tab.ViewPagerTabMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileBannerItem(private val topMargin: Int) : IProfileItem {
    /**
     * Created on the first getDataAdapter call and reused afterwards, so attach and updateList
     * share one adapter.
     */
    private val dataAdapterLazy = lazy { ItemAdapter() }
    /**
     * Rebuilt from the three slide models on each updateList call. Its order is the page order.
     */
    private val items = arrayListOf<BaseItem>()

    private var bannerView: View? = null
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null

    /**
     * Slide models. Any that is null is left out of the pager.
     */
    private var imageBannerItem: ImageBannerItem? = null
    private var ticketEntryItem: TicketEntryItem? = null
    private var plusEntryItem: PlusEntryItem? = null

    /**
     * Listeners are stored separately so that a slide model created later by setBannerImg,
     * showTicketEntry or showPlusEntry receives a listener set earlier.
     */
    private var bannerClickListener: View.OnClickListener? = null
    private var ticketClickListener: View.OnClickListener? = null
    private var plusClickListener: View.OnClickListener? = null

    private var profileProvider: IProfileProvider? = null
    private var tabMediator: ViewPagerTabMediator? = null

    fun setBannerClickListener(onCLickListener: View.OnClickListener) {
        bannerClickListener = onCLickListener
        imageBannerItem?.setClickListener(onCLickListener)
    }

    fun setTicketClickListener(onCLickListener: View.OnClickListener): View.OnClickListener {
        ticketClickListener = onCLickListener
        ticketEntryItem?.setClickListener(onCLickListener)
        return onCLickListener
    }

    fun setPlusClickListener(onCLickListener: View.OnClickListener): View.OnClickListener {
        plusClickListener = onCLickListener
        plusEntryItem?.setClickListener(onCLickListener)
        return onCLickListener
    }

    /**
     * With attachToRoot true, inflate returns parent, so banner_layout is looked up inside parent.
     */
    override fun attach(profileProvider: IProfileProvider, parent: LinearLayout) {
        val mView = LayoutInflater.from(parent.context)
            .inflate(DebugLayouts.profile_banner_layout, parent, true)
            .findViewById<View>(DebugIds.banner_layout)

        bannerView = mView
        viewPager = mView?.findViewById(DebugIds.viewPager)
        tabLayout = mView?.findViewById(DebugIds.tabLayout)

        this.profileProvider = profileProvider

        // The top margin is applied only when the params are LinearLayout params, which carry
        // topMargin. Any other params are left unchanged.
        val layoutParams: ViewGroup.LayoutParams? = bannerView?.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.topMargin = topMargin
            bannerView?.layoutParams = layoutParams
        }

        viewPager?.adapter = getDataAdapter()
        viewPager?.a(ProfileBannerPageCallback(this))
        // Shows whatever slides were set before attach.
        updateList()
    }

    fun updateList() {
        items.clear()
        // The plus entry takes precedence, and the ticket entry is added only when there is no
        // plus entry. Example: with plus, ticket and image all set, the list is [plus, image].
        if (plusEntryItem != null) {
            items.add(plusEntryItem!!)
        } else if (ticketEntryItem != null) {
            items.add(ticketEntryItem!!)
        }
        if (imageBannerItem != null) {
            items.add(imageBannerItem!!)
        }
        getDataAdapter().updateAll(items, UpdateDataMode.FullUpdate)

        if (items.isEmpty()) {
            bannerView?.gone()
        } else {
            // Release the previous mediator before a new one is attached
            tabMediator?.let { mediator ->
                if (mediator.autoRefresh) {
                    mediator.adapter?.let { adapter ->
                        mediator.adapterObserver?.let { observer ->
                            adapter.unregisterAdapterDataObserver(observer)
                            mediator.adapterObserver = null
                        }
                    }
                }
                // Removing the old mediator's page callback and tab listener stops it from
                // reacting alongside the new mediator attached below.
                mediator.viewPager.b(mediator.pageChangeCallback)
                mediator.tabSelectedListener?.let { mediator.tabLayout.b(it) }
                mediator.pageChangeCallback = null
                mediator.tabSelectedListener = null
                mediator.adapter = null
                mediator.attached = false
            }
            val pager = viewPager
            val layout = tabLayout
            if (pager != null && layout != null) {
                // The tab configurator reads the adapter's real size on each call, so with a
                // single page the TabLayout is hidden.
                tabMediator = ViewPagerTabMediator(layout, pager) { tab, _ ->
                    configureTab(
                        tab,
                        layout,
                        getDataAdapter().getRealSize()
                    )
                }
                tabMediator?.attach()
            }
            bannerView?.visible()
        }
        // Also runs in the empty case, where it only cancels the previous job.
        autoChangePage()
    }

    fun getDataAdapter(): ItemAdapter {
        return dataAdapterLazy.value
    }

    override fun setItemVisibility(visibility: Int) {
        bannerView?.visibility = visibility
    }

    /**
     * Cancels any running job first, so at most one loop runs. A new job starts only with two or
     * more slides and unless the provider reports it is invisible. A null provider counts as
     * visible, but then no scope is found and no job starts.
     */
    fun autoChangePage() {
        cancelAutoChange()
        if (items.size > 1 && (profileProvider?.isVisible() != false)) {
            // The job lives in the lifecycle owner's scope, so it also ends when that lifecycle is
            // destroyed.
            autoChangeJob = profileProvider?.lifecycleOwner()?.lifecycleScope?.launch {
                if (viewPager == null || tabLayout == null) return@launch

                while (true) {
                    // Every 2000 ms the loop logs the mediator's current position. It runs until
                    // the job is cancelled.
                    delay(2000)
                    val targetPosition = tabMediator?.currentPosition()
                    AppLogger.log.d(("change to page=" + targetPosition))
                }
            }
        }
    }

    private var autoChangeJob: Job? = null

    fun cancelAutoChange() {
        autoChangeJob?.cancel()
        autoChangeJob = null
    }

    /**
     * Replaces any earlier image slide. Each time the slide is bound, its callback reports
     * bannerId and promoname to the tracker.
     */
    fun setBannerImg(imgUrl: String, bannerId: String, promoname: String) {
        imageBannerItem = ImageBannerItem(imgUrl) {
            profileProvider?.tracker()?.showActivityFunctionEntry(bannerId, promoname)
        }
        imageBannerItem?.setClickListener(bannerClickListener)
        updateList()
    }

    /**
     * False drops the entry. True creates a fresh model each time, carrying the stored ticket
     * listener.
     */
    fun showTicketEntry(show: Boolean) {
        ticketEntryItem = if (show) {
            TicketEntryItem(profileProvider) {
                profileProvider?.tracker()?.showActivityFunctionEntry()
            }
        } else {
            null
        }
        ticketEntryItem?.setClickListener(ticketClickListener)
        updateList()
    }

    fun showPlusEntry(show: Boolean) {
        plusEntryItem = if (show) {
            PlusEntryItem {
                profileProvider?.tracker()?.showActivityFunctionEntry()
            }
        } else {
            null
        }
        plusEntryItem?.setClickListener(plusClickListener)
        updateList()
    }

    /**
     * Gives each tab a custom view only when there are two or more pages. Otherwise the whole
     * TabLayout is hidden.
     */
    fun configureTab(config: TabLayout.Tab, tabLayout: TabLayout, size: Int) {
        if (size > 1) {
            tabLayout.visible()
            val tabView = LayoutInflater.from(tabLayout.context)
                .inflate(DebugLayouts.profile_banner_tab_item, tabLayout, false)
            config.customView = tabView
        } else {
            tabLayout.gone()
        }
    }
}
