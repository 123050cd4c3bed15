/*
 * Hosts a fixed list of guide pages in a ViewPager, building each page's ComposeView in
 * instantiateItem and giving it its own LifecycleRegistry, which the page's composition sees as
 * its LocalLifecycleOwner. Page states are set in one place, updateLifecycleStates, which runs
 * when the primary item changes and on each host lifecycle event. activeHolders tracks the live
 * pages by position, so destroyItem and destroyAll can move them to DESTROYED and dispose their
 * compositions. hasFocus and isDragging are set from outside and read at the next update.
 */
package com.ss.android.business.guide

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ss.android.service.guide.GuidePageContent

/**
 * Pager adapter that hosts each guide page in its own ComposeView with its own lifecycle.
 * Only the primary page can be RESUMED.
 */
internal class HomeGuidePagerAdapter(
    private val pager: ViewPager,
    private val pages: List<GuidePage>,
    private val hostLifecycle: Lifecycle,
    private val onPageVisible: (String) -> Unit = {},
) : PagerAdapter() {

    // Serves both as the key object ViewPager stores for a page and as that page's LifecycleOwner,
    // so observers inside the composition follow this registry and not the host's.
    private class PageHolder(val composeView: ComposeView) : LifecycleOwner {
        /**
         * Starts at 0f; the content reads it through a lambda, so each read sees the current
         * value.
         */
        val positionOffset = mutableFloatStateOf(0f)
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle
            get() = registry
    }

    // Gains an entry in instantiateItem and loses it in destroyItem or destroyAll;
    // updateLifecycleStates walks only these holders.
    private val activeHolders = mutableMapOf<Int, PageHolder>()
    private var selectedPage: PageHolder? = null
    var isDragging: Boolean = false

    override fun getCount(): Int = pages.size
    // Works because instantiateItem returns the PageHolder, not the view.
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === (`object` as PageHolder).composeView
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val pageHolder = PageHolder(ComposeView(context)).also {
            activeHolders[position] = it
            // Pages stay CREATED until they become the primary item.
            it.registry.currentState = Lifecycle.State.CREATED
        }

        pageHolder.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                CompositionLocalProvider(LocalLifecycleOwner provides pageHolder) {
                    // The position is captured when the item is built, so the page shown never
                    // changes for this holder.
                    val guidePage = pages[position]

                    HomeGuidePageContent(
                        page = guidePage,
                        positionOffsetProvider = { pageHolder.positionOffset.value },
                    )
                }
            }
        }
        container.addView(pageHolder.composeView)
        return pageHolder
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        val newPrimary = `object` as PageHolder
        // ViewPager may report the same primary item many times; this identity check skips
        // redundant state updates.
        if (selectedPage === newPrimary) return
        selectedPage = newPrimary
        updateLifecycleStates()
        pager.requestLayout()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val pageHolder = `object` as PageHolder
        // Clears the selection so later updates do not try to resume a holder that is being
        // destroyed.
        if (selectedPage === pageHolder) selectedPage = null
        pageHolder.registry.currentState = Lifecycle.State.DESTROYED
        pageHolder.composeView.disposeComposition()
        container.removeView(pageHolder.composeView)
        activeHolders.remove(position)
    }

    /**
     * Re-evaluates the page lifecycle states on every host lifecycle event.
     */
    val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            updateLifecycleStates()
        }
    }

    // lifecycleObserver is declared above this block, so it is already initialized when it is
    // registered here.
    init {
        hostLifecycle.addObserver(lifecycleObserver)
    }

    var hasFocus: Boolean = false

    private fun updateLifecycleStates() {
        val currentState = hostLifecycle.currentState
        // Once the host is destroyed, destroyAll also removes the observer, so no further events
        // reach this adapter.
        if (currentState == Lifecycle.State.DESTROYED) {
            destroyAll()
            return
        }

        // Only the selected page is resumed, and only while the host is resumed,
        // has focus and the user is not dragging.
        val shouldResume = currentState.isAtLeast(Lifecycle.State.RESUMED) && hasFocus && !isDragging
        // Example: pages 0, 1 and 2 are live and 1 is selected; with the host RESUMED, focus on
        // and no drag, 0 and 2 go to CREATED and 1 to RESUMED; once dragging starts, the next
        // update drops 1 to CREATED.
        activeHolders.values
            .filter { it !== selectedPage && it.registry.currentState != Lifecycle.State.DESTROYED }
            .forEach { it.registry.currentState = Lifecycle.State.CREATED }

        selectedPage?.let {
            // This return leaves updateLifecycleStates itself, because let takes an inline lambda.
            if (it.registry.currentState == Lifecycle.State.DESTROYED) return
            it.registry.currentState = if (shouldResume) Lifecycle.State.RESUMED else Lifecycle.State.CREATED
        }
    }

    /**
     * Stops observing the host lifecycle and destroys all live pages.
     */
    fun destroyAll() {
        hostLifecycle.removeObserver(lifecycleObserver)
        // Views are not removed from the pager here; only the lifecycles end and the compositions
        // are disposed.
        activeHolders.values.forEach { pageHolder ->
            pageHolder.registry.currentState = Lifecycle.State.DESTROYED
            pageHolder.composeView.disposeComposition()
        }
        activeHolders.clear()
        selectedPage = null
    }

    fun getCurrentContent(): GuidePageContent {
        // Uses the pager's current item rather than selectedPage, so it needs a non-empty page
        // list with that index in range.
        return pages[pager.currentItem].content
    }
}
