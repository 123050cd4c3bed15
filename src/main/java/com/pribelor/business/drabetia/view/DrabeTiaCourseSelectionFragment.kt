/*
 * Hosts the course selection screen as an MVI fragment: it inflates the layout into a
 * DrabeTiaCourseSelectionView and supplies a view model from ViewModelProvider, while the base
 * class drives state and actions between them. Its tracking hooks report a page name plus a
 * course_source parameter taken from the bundled lynxData JSON. On view teardown it clears the
 * view's Lynx page reference before the base cleanup runs.
 */
package com.pribelor.business.drabetia.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.melsatro.teltenex.common.v1.TelteNexCommon.CourseType
import com.pribelor.business.drabetia.viewmodel.DrabeTiaCourseSelectionViewModel
import com.welsato.common.track.PageInfo
import courseselection.CourseSelectionUIState
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import courseselection.CourseSelectionEvent
import courseselection.UploadAction
import org.json.JSONObject
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class DrabeTiaCourseSelectionFragment :
    BaseMVIFragment<CourseSelectionUIState, DrabeTiaCourseSelectionView, DrabeTiaCourseSelectionViewModel>() {
    /**
     * Starts with a fixed page name; setCurrentPageInfo can replace it, including with null, and
     * getCurrentPageInfo returns whatever was last set.
     */
    private var pageInfo: PageInfo? = PageInfo.create("language_study_course_page")

    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(currentPageInfo: PageInfo?) {
        pageInfo = currentPageInfo
    }

    /**
     * Base tracking parameters; each call to getExtraTrackParams copies them into a new HashMap,
     * so the added course_source entry never lands here.
     */
    val extraParams: Map<String, Any> = LinkedHashMap()

    override fun getExtraTrackParams(): Map<String, Any> {
        val params = HashMap<String, Any>(extraParams)
        // 添加课程来源参数
        val arguments = arguments
        // Stays 0 when lynxData is absent or empty, is not valid JSON, has no "data" object, or
        // lacks bindedCourseType.
        var courseType = 0
        
        // 尝试从 lynxData 中提取 courseType
        val lynxData = arguments?.getString("lynxData")
        if (!lynxData.isNullOrEmpty()) {
            // runCatching turns a malformed string into null instead of letting JSONObject throw.
            val json = runCatching { JSONObject(lynxData) }.getOrNull()
            val data = json?.optJSONObject("data")
            if (data != null) {
                courseType = data.optInt("bindedCourseType", 0)
            }
        }
        
        // The unspecified type gives an empty label and the gauth type gives "gauth"; any other
        // number, including one the enum does not list, gives "customized".
        val courseSource = when (courseType) {
            CourseType.COURSE_TYPE_UNSPECIFIED.value -> ""
            CourseType.COURSE_TYPE_GAUTH.value -> "gauth"
            else -> "customized"
        }
        params["course_source"] = courseSource
        
        return params
    }

    override val themeMode: UIThemeMode = UIThemeMode.LIGHT

    /**
     * The provider is scoped to this fragment, so each read returns the same view model instance
     * while the fragment's ViewModelStore lives.
     */
    override val viewModel: DrabeTiaCourseSelectionViewModel
        get() = ViewModelProvider(this).get(DrabeTiaCourseSelectionViewModel::class.java)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, send: (ViewAction) -> Unit): MVIView<CourseSelectionUIState> {
        val rootView = inflater.inflate(R.layout.activity_language_study_course_selection, container, false)
        // The fragment serves as lifecycle owner, its arguments become the bundle the view turns
        // into Lynx init data, and the fragment manager is handed over lazily as a lambda.
        return DrabeTiaCourseSelectionView(rootView, this, arguments, send, { childFragmentManager })
    }

    override fun onDestroyView() {
        // boundView is null when no view was bound; then only the base cleanup runs.
        val view = boundView
        if (view != null) {
            view.lynxKitView?.onResume()
            // With the reference null, later renderView calls skip the page update because they go
            // through lynxKitView?.
            view.lynxKitView = null
        }
        super.onDestroyView()
    }
    
    /**
     * 是否拦截某些 ViewAction
     */
    override fun interceptAction(uiAction: ViewAction): Boolean {
        when (uiAction) {
            is UploadAction -> {
            }
        }
        return false
    }
    
    /**
     * 处理自定义事件
     */
    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        when (uiEvent) {
            is CourseSelectionEvent -> {
            }
        }
        return false
    }
}
