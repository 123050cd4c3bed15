/*
 * Builds the MVI view for course selection around an embedded Lynx page. At construction it
 * flattens the fragment arguments into one JSON object and creates the Lynx view for the
 * configured course page URL. That JSON is the page's initial data, and a bridge routes page calls
 * to DrabeTiaCourseSelectionBridgeMethod. It then mounts the page in the layout's container.
 * Afterwards renderView forwards each non-null course upload state to the page as a JSON data
 * update.
 */
package com.pribelor.business.drabetia.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.drabetia.debug.DrabeTiaLog
import com.ss.android.business.web.bridge.single.AsyncSendLocalEventBridge
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxPageView
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.commonbusiness.context.mvi.ModelMVIView
import courseselection.CourseSelectionUIState
import org.json.JSONObject
import app.settings.SettingsManager
import spark.bridge.SparkServiceDelegate
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class DrabeTiaCourseSelectionView(
    override val rootView: View,
    val lifecycleOwner: LifecycleOwner,
    val bundle: Bundle?,
    send: (ViewAction) -> Unit,
    fragmentManager: () -> FragmentManager
) : ModelMVIView.ViewBasedMVIView<CourseSelectionUIState>(rootView, send, fragmentManager) {

    /**
     * Set once in init and nulled by the fragment in onDestroyView, after which renderView sends
     * nothing.
     */
    var lynxKitView: LynxPageView? = null

    init {
        // Collects every bundle entry; a later put with the same key overwrites an earlier one.
        val initData = JSONObject()

        if (bundle != null) {
            for (key in bundle.keySet()) {
                // When lynxData parses as a JSON object, its top-level keys are merged straight
                // into initData, so {"data":{...}} becomes an initData key "data". An empty value
                // is skipped. An unparsable string is stored unchanged under "lynxData".
                val value = if (key == "lynxData") {
                    val dataStr = bundle.getString(key)
                    if (dataStr.isNullOrEmpty()) {
                        continue
                    }
                    val dataJson = runCatching { JSONObject(dataStr) }.getOrNull()
                    if (dataJson != null) {
                        dataJson.keys().forEach { dataKey ->
                            initData.put(dataKey, dataJson.get(dataKey))
                        }
                        continue
                    }
                    dataStr
                } else {
                    // Other entries go in untyped; JSONObject.put with a null value removes the
                    // key, so null bundle values leave no entry.
                    bundle.get(key)
                }
                initData.put(key, value)
            }
        }

        val initDataStr = initData.toString()
        DrabeTiaLog.debug("CourseSelectionView", "initData for Lynx: $initDataStr")

        // The URL comes from the coursePage entry of the app's Lynx settings. The bridge is given
        // the lifecycle owner's coroutine scope along with the bridge method bound to this view.
        val lynxView = SparkServiceDelegate.getLynxKitView(
            LynxWidgetDelegate.getLynxUrl(SettingsManager.getSettings(IAppSettings::class.java).lynxSettings().coursePage),
            lifecycleOwner.lifecycle,
            rootView.context,
            initDataStr,
            AsyncSendLocalEventBridge(DrabeTiaCourseSelectionBridgeMethod(this), lifecycleOwner.lifecycleScope),
            null,
            DrabeTiaNoOpBridgeListener()
        )
        lynxView.release()
        lynxKitView = lynxView

        val container = rootView.findViewById<FrameLayout>(R.id.fl_lynx_container)
        lynxKitView?.let { lynxKitView ->
            val sparkView = lynxKitView.view
            if (sparkView != null) {
                //避免重复添加
                val parent = sparkView.parent
                if (parent != null) {
                    val parentContainer = if (parent is ViewGroup) parent else null
                    parentContainer?.removeView(sparkView)
                }
                // Index 0 places the page beneath any other children of the container, and
                // MATCH_PARENT makes it fill the container.
                container.addView(sparkView, 0, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
        }
    }

    override fun renderView(uiState: CourseSelectionUIState) {
        DrabeTiaLog.debug("CourseSelectionView", "viewBindUIState called: courseUploadState=${uiState.courseUploadState}")
        // A null upload state sends nothing, so the page keeps its last data.
        uiState.courseUploadState?.let {
            // The keys use the page's spelling (courseID, taskID, localID) rather than the state's
            // property names; the page receives exactly these keys.
            val eventData = JSONObject().apply {
                put("type", it.type)
                put("courseID", it.courseId)
                put("taskID", it.taskId)
                put("localID", it.localId)
                put("createStatus", it.createStatus)
                put("errorType", it.errorType)
            }
            DrabeTiaLog.debug("CourseSelectionView", "notifyPageRefresh data: $eventData")
            lynxKitView?.updateData(eventData)
        }
    }

    override fun handleEffect(uiEvent: UiEvent) {
    }
}
