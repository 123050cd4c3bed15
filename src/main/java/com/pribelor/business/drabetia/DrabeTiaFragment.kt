/*
 * Hosts a course-selection page built on the base MVI fragment. It inflates a FrameLayout layout,
 * wraps it in a binding and hands it to the main view along with the reducer. Page start and end
 * switch the rate gate's entry flag and notify a parent `ChildPageHost`. Each visibility change
 * goes into a state flow that Lynx reads as "1"/"0". A visible page also marks the user as
 * interacted, starts a throttled network prewarm and sends `OnPageVisible`.
 */
package com.pribelor.business.drabetia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.audio.ExecutorHolder
import app.debug2.DebugServiceProxy
import app.privacy2.StoreRegionProxy
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.ehi.common.audio_record.AudioUrlPrewarmer
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.drabetia.debug.DrabeTiaLog
import com.pribelor.business.drabetia.manager.CourseSwitchManager
import com.pribelor.business.drabetia.rate.DrabeTiaRateGate
import com.pribelor.business.drabetia.view.DrabeTiaMainView
import com.pribelor.business.drabetia.viewmodel.DrabeTiaMainViewModel
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.lynx.share.LifecycleLynxShareDataProvider
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import courseselection.CourseSelectionAction
import courseselection.CourseSelectionEvent
import courseselection.UIState
import databinding.FragmentDrabeTiaBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import logging.Logger
import pagehost.ChildPageHost
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class DrabeTiaFragment : BaseMVIFragment<UIState, DrabeTiaMainView, DrabeTiaMainViewModel>() {

    override val themeMode: UIThemeMode = UIThemeMode.LIGHT

    /**
     * Starts as the "language_study_page" info, and the setter can replace it or set it to null.
     */
    private var pageInfo: PageInfo? = PageInfo.create("language_study_page")

    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(currentPageInfo: PageInfo?) {
        pageInfo = currentPageInfo
    }

    /**
     * Seeded from `pageVisible` when the fragment is built, then kept current only by
     * `pageVisibleState`.
     */
    private val pageVisibleFlow = MutableStateFlow(pageVisible)

    companion object {
        // Held in the companion, so the prewarm throttle is shared by every instance in the
        // process. At 0, the first prewarm passes whenever the current time exceeds the interval.
        private var lastNetworkPrewarmTime = 0L
    }

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        reduce: (ViewAction) -> Unit
    ): MVIView<UIState> {
        // Passing false for attach means the inflater does not add the view to `parent`. A null
        // result throws.
        val rootView = inflater.inflate(R.layout.fragment_language_study, parent, false)
            ?: throw NullPointerException("rootView")
        // The cast assumes the layout root is a FrameLayout and throws `ClassCastException`
        // otherwise.
        val layout = rootView as FrameLayout
        val binding = FragmentDrabeTiaBinding(layout, layout)
        // The fragment manager is passed as a lambda, so it is read when the view calls it, not
        // here.
        return DrabeTiaMainView(binding, this, reduce) {
            childFragmentManager
        }
    }

    override fun onDestroyView() {
        // Clears both the gate's flag and its value, so the gate holds nothing once the view is
        // destroyed.
        boundView?.apply {
            jsonEventGate.hasValue = false
            jsonEventGate.value = null

            lynxKitView?.let {
                it.onResume()
            }
            lynxKitView = null
        }
        super.onDestroyView()
    }

    override fun onPageEnd() {
        super.onPageEnd()
        Logger.AppLoggerHolder.d("DrabeTiaFragment", "onPageEnd")
        // Mirrors `onPageStart`, which sets the same flag to true.
        val rateGate = DrabeTiaRateGate.rateConfig
        rateGate.entryVisible = false
        rateGate.logger("setEntryVisible visible=false")
        (parentFragment as? ChildPageHost)?.onChildPageEnd()
    }

    override fun onPageStart() {
        super.onPageStart()
        Logger.AppLoggerHolder.d("DrabeTiaFragment", "onPageStart")
        val rateGate = DrabeTiaRateGate.rateConfig
        rateGate.entryVisible = true
        rateGate.logger("setEntryVisible visible=true")
        (parentFragment as? ChildPageHost)?.onChildPageStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If `runSafely` yields null, no share-data observer is registered.
        ExtensionUtils.runSafely({ viewLifecycleOwner }, null)
            ?.also {
                val liveDataMap = mapOf(
                    // 1 for true, 0 for false on lynx side
                    "pageVisible" to pageVisibleFlow.map { if (it) "1" else "0" }.asLiveData()
                )
                // Registered on the view lifecycle owner, so the provider follows the view's
                // lifetime, not the fragment's.
                val lifecycleShareDataProvider = LifecycleLynxShareDataProvider(it, liveDataMap)

                it.lifecycle.addObserver(lifecycleShareDataProvider)
            }
    }

    override fun pageVisibleState(state: Boolean) {
        super.pageVisibleState(state)

        // Set before the branch, so Lynx also receives "0" when the page is hidden.
        pageVisibleFlow.value = state
        if (state) {
            // The flag only moves from false to true here and never back.
            if (!CourseSwitchManager.userInteracted) {
                DrabeTiaLog.debug(
                    "CourseSwitchManager",
                    "markUserInteracted: user has seen the page, prevent future config overrides"
                )
                CourseSwitchManager.userInteracted = true
            }

            // 页面可见时进行网络预热
            triggerNetworkPrewarm()
        }
        // Sent for both visible and hidden states.
        dispatchUiAction(CourseSelectionAction.OnPageVisible(state))
    }

    private fun triggerNetworkPrewarm() {
        // Creates a new MainScope on every call.
        ExtensionUtils.launchSafely(MainScope()) {
            val config = SettingManagerDelegator.drabeTiaSettings().networkPrewarmConfig

            val forceEnableNetworkPrewarm = DebugServiceProxy.instance.forceEnableNetworkPrewarm

            val hosts = if (StoreRegionProxy.isUSTTP()) {
                config.ttpHosts
            } else {
                config.rowHosts
            }

            // 如果强制开启或者 config.enabled 为 true，则执行预热
            if ((config.enable || forceEnableNetworkPrewarm) && hosts.isNotEmpty()) {
                val now = System.currentTimeMillis()
                // With `intervalMs` 60000 and a last prewarm at 100000, a call at 150000 gives
                // 50000, which is skipped. A call at 170000 runs and stores 170000, even if no URL
                // is submitted afterwards.
                if (now - lastNetworkPrewarmTime > config.intervalMs) {
                    lastNetworkPrewarmTime = now
                    val urlList = hosts.map { if (it.startsWith("http")) it else "https://$it" }
                    for (url in urlList) {
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            continue
                        }
                        // Each URL gets its own prewarm task on the shared executor.
                        ExecutorHolder.submit(AudioUrlPrewarmer(url))
                    }
                }
            }
        }
    }

    /**
     * Each call asks the provider again, which returns the instance scoped to this fragment.
     */
    override val viewModel: DrabeTiaMainViewModel
        get() = ViewModelProvider(this)[DrabeTiaMainViewModel::class.java]


    /**
     * Both branches return false, so no action is intercepted here.
     */
    override fun interceptAction(uiAction: ViewAction): Boolean {
        return when (uiAction) {
            is CourseSelectionAction -> {
                false
            }
            else -> {
                false
            }
        }
    }

    /**
     * Both branches return false, so no event is handled here.
     */
    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        return when (uiEvent) {
            is CourseSelectionEvent -> {
                false
            }
            else -> {
                false
            }

        }
    }
}
