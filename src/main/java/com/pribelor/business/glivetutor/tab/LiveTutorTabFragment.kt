package com.pribelor.business.glivetutor.tab

import android.os.Bundle
import android.os.Looper
import android.view.View
import app.settings.SettingsManager
import app.viewbinding.LiveTutorTabBinding
import com.renvenia.android.h.intelligence.R
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.android.service.lynx.LynxPageView
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import org.json.JSONObject
import spark.bridge.SparkServiceDelegate

/**
 * The legacy live tutor tab: its lynx page (the live_tutor_tab_home setting) with a button that
 * opens the live tutor page from the home tab; the page's ask_live_tutor opens it too.
 */
class LiveTutorTabFragment : BaseFragment(), EventTracker {

    /** The tab's views, while the view exists. */
    var binding: LiveTutorTabBinding? = null
    /** The tab's lynx page, once loaded. */
    var lynxKitView: LynxPageView? = null
    /** Tells the lynx page of the keyboard; replaced whenever the page is attached again. */
    var tabController: KeyboardInsetHelper? = null

    override fun fragmentLayoutId(): Int = R.layout.fragment_live_tutor_tab

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LiveTutorTabBinding.bind(view)
        view.findViewById<View>(R.id.liveTutorTabStart).setOnClickListener {
            ElsaZoTutorServiceProxy.launchLiveTutorPageFromHomePageOrHomeTab(
                null, null, null, null, null, null, TUTOR_FROM_TAB
            )
        }
        Looper.myQueue().addIdleHandler(MainThreadIdleHandler(this))
    }

    /** Loads the tab's lynx page into the container, once per view unless [force]; [trigger] names what asked for it. */
    fun initLiveTutorLynxView(trigger: String, force: Boolean) {
        val container = binding?.container ?: return
        if (lynxKitView != null && !force) return
        // On the page view, onResume removes and destroys the view and release starts the load.
        lynxKitView?.onResume()
        val url = LynxWidgetDelegate.getLynxUrl(SettingsManager.getSettings(IAppSettings::class.java).lynxSettings().liveTutorTabHome)
        val page = SparkServiceDelegate.getLynxKitView(url, viewLifecycleOwner.lifecycle, requireContext(), JSONObject().toString(), null, null, null)
        lynxKitView = page
        viewLifecycleOwner.lifecycle.addObserver(LiveTutorTabJsbHandler(viewLifecycleOwner, this, (activity as? BaseActivity)?.getPageTitle()))
        container.addView(page.view, 0)
        page.release()
        container.post(InsetAttachRunnable(this, container))
    }

    /** The tab's page asked for a live tutor (ask_live_tutor). */
    override fun trackEvent(name: String, params: Map<*, *>) {
        ElsaZoTutorServiceProxy.launchLiveTutorPageFromHomePageOrHomeTab(
            null, null, null, null, null, null, TUTOR_FROM_TAB
        )
    }

    override fun onDestroyView() {
        tabController?.detachFocusListener()
        tabController = null
        lynxKitView?.onResume()
        lynxKitView = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** The tutorFrom value for a start from the independent tab. */
        const val TUTOR_FROM_TAB = 1
    }
}
