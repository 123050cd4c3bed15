/*
 * Hosts the lesson tab in an MVI fragment: it inflates the layout into a LessonTabView and tells
 * that view it is visible only while the page is visible and the fragment is resumed. It mirrors
 * the selected segment into LessonTabState on show, hide and view destruction. Pending open
 * requests in LessonTabStrings.pendingEntry are drained through the view model at view creation,
 * resume, page start and page show, and on a main-thread EventBus event. EventBus registration
 * runs from onViewCreated to onDestroyView. Track params report the selected subject tab's scene
 * key and a normalized biz type.
 */
package com.pribelor.business.lesson.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.lesson.track.TrackSourceNormalizer
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.pribelor.business.lesson.config.LessonConfigStore
import com.pribelor.business.lesson.tab.model.LessonTabUiState
import com.pribelor.business.lesson.tab.model.LessonTabViewModel
import com.pribelor.business.lesson.tab.view.LessonTabView
import com.pribelor.business.lesson.ugc.LessonUgcEventBus
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.commonbusiness.context.ActionHandler
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import lessontab.LessonExposureResetEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import theme.ThemeModeSource

class LessonTabFragment : BaseMVIFragment<LessonTabUiState, LessonTabView, LessonTabViewModel>(), ActionHandler, ThemeModeSource {

    /**
     * The view is told it is visible only when both this flag and isResumed are true; either one
     * alone is not enough.
     */
    private var isPageVisible: Boolean = false
    private var isResumed: Boolean = false
    override val themeMode: UIThemeMode = UIThemeMode.LIGHT
    /**
     * Replaced by setCurrentPageInfo and returned unchanged by getCurrentPageInfo.
     */
    private var pageInfo:PageInfo? = PageInfo.create("gauth_ai_lesson_list_page")

    override fun createView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        reduce: (ViewAction) -> Unit
    ): MVIView<LessonTabUiState> {
        val rootView =
            inflater.inflate(
                com.renvenia.android.h.intelligence.R.layout.lesson_fragment_tab,
                group,
                false
            )
        val lessonTabView =
            LessonTabView(
                rootView,
                reduce,
                { viewLifecycleOwner },
                { childFragmentManager }
            )
        // Visibility or resume may have changed before the view existed, so the new view is seeded
        // from the current flags.
        lessonTabView.setVisibleToUser(isPageVisible && isResumed)
        return lessonTabView
    }

    /**
     * Looked up on each access; ViewModelProvider returns the same instance for this fragment each
     * time.
     */
    override val viewModel: LessonTabViewModel
        get() = ViewModelProvider(this)[LessonTabViewModel::class.java]

    override fun interceptAction(uiAction: ViewAction): Boolean {
        return false
    }

    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun pageVisibleState(visible: Boolean) {
        super.pageVisibleState(visible)
        isPageVisible = visible
        // A page that becomes visible while the fragment is paused still stays hidden to the view.
        boundView?.setVisibleToUser(visible && isResumed)
        if (visible) {
            // Showing the page marks the tab as visited, sets the selection flag, records the
            // selected segment, emits an exposure reset and then tries to consume a pending open
            // request.
            LessonConfigStore.hasVisitedLessonTabValue = true
            (viewModel as? LessonTabViewModel)?.let { vm ->
                LessonTabState.selectionFlag = true
                LessonTabState.currentSegment = vm.innerUIState.value.selectedSegment()
                vm.autoEmitEvent(LessonExposureResetEvent)
            }
            consumeOpenRequest()
        } else {
            (viewModel as? LessonTabViewModel)?.let { vm ->
                LessonTabState.selectionFlag = false
                // On hide, the segment is still recorded but the selection flag is cleared.
                LessonTabState.currentSegment = vm.innerUIState.value.selectedSegment()
            }
        }
    }

    fun consumeOpenRequest() {
        // If a pending request has a redirect URL, consumption is posted to a later main-thread
        // message; otherwise it runs at once. Callers invoke this whether or not anything is
        // pending.
        if (LessonTabStrings.pendingEntry.get()?.redirectUrl != null) {
            MainThreadUtils.post {
                (viewModel as? LessonTabViewModel)?.consumeLessonTabOpenRequest()
            }
        } else {
            (viewModel as? LessonTabViewModel)?.consumeLessonTabOpenRequest()
        }
    }

    override fun onDestroyView() {
        // The view is hidden, its pages are reset and the last segment is recorded before super
        // tears the view down.
        boundView?.setVisibleToUser(false)
        boundView?.resetPages()
        (viewModel as? LessonTabViewModel)?.let { vm ->
            LessonTabState.selectionFlag = false
            LessonTabState.currentSegment = vm.innerUIState.value.selectedSegment()
        }
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events stop reaching a fragment with
        // no view.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        // The flag is cleared and the view hidden before super.onPause runs.
        isResumed = false
        boundView?.setVisibleToUser(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // isResumed is now true, so visibility follows the page flag alone.
        boundView?.setVisibleToUser(isPageVisible)
        (viewModel as? LessonTabViewModel)?.let { vm ->
            val cache =
                synchronized(LessonUgcEventBus.INSTANCE) {
                    val tmp = LessonUgcEventBus.cachedStatus
                    LessonUgcEventBus.cachedStatus = null
                    tmp
                }
            if (cache != null) {
                vm.handleUgcCreateResult(cache)
            }
        }

        (viewModel as? LessonTabViewModel)?.consumeLessonPlayerReturn()
        consumeOpenRequest()
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        (viewModel as? LessonTabViewModel)?.onLessonTabMounted()
        // Registered after super.onViewCreated, so open-request events arrive only once the view
        // exists.
        EventBus.getDefault().register(this)

        // 有待处理的重定向请求时立即消费
        if (LessonTabStrings.pendingEntry.get()?.redirectUrl != null) {
            consumeOpenRequest()
        }
    }

    /**
     * The event's contents are ignored; it only triggers a consume on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLessonTabOpenRequestEvent(event: LessonTabSingleton) {
        consumeOpenRequest()
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    override fun onPageStart() {
        // Pending requests are consumed before the base class's own page-start handling.
        consumeOpenRequest()
        super.onPageStart()
    }

    override fun getExtraTrackParams(): Map<String, Any>? {
        val vm = viewModel as? LessonTabViewModel ?: return null
        val state = vm.innerUIState.value
        // Example: with three subject tabs and selectedTabIndex 1, sub_page is tab 1's sceneKey;
        // an index out of range or a blank key leaves sub_page out.
        val subPage =
            state.subjectTabs
                .getOrNull(state.selectedTabIndex)
                ?.sceneKey
        val bizType = vm.trackSource
        val params = LinkedHashMap<String, Any>()
        if (!subPage.isNullOrBlank()) {
            params["sub_page"] = subPage
        }
        // biz_type is always present, normalized from the view model's track source.
        params["biz_type"] = TrackSourceNormalizer.normalizeSource(bizType)
        return params
    }

    override fun getGlobalTrackParams(): Map<String, Any>? {
        val vm = viewModel as? LessonTabViewModel ?: return null
        val state = vm.innerUIState.value
        val subPage =
            state.subjectTabs
                .getOrNull(state.selectedTabIndex)
                ?.sceneKey
        // Uses the same sub_page rule as getExtraTrackParams but adds no biz_type, so the map can
        // be empty.
        val params = LinkedHashMap<String, Any>()
        if (!subPage.isNullOrBlank()) {
            params["sub_page"] = subPage
        }
        return params
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
