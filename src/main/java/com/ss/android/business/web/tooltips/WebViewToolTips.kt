/*
 * Adds a custom text-selection tooltip to a WebView, driven by bridge events from the page. attach
 * registers an action-mode callback and four bridge handlers, and release removes them again. The
 * handlers keep three text fields up to date and, for a selection callout, build a dimming mask
 * and a popup near the selection. Taps on the popup go through the ToolTipCallbacks on
 * toolTipsManager, which forward to the ToolTipJsListener. The companion's isToolTipsShowing flag
 * is shared by every instance.
 */
package com.ss.android.business.web.tooltips

import android.graphics.Rect
import android.os.SystemClock
import android.view.ActionMode
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import webcallback.LoadCallback
import androidx.constraintlayout.widget.ConstraintLayout
import app.business.WebViewBusinessHandler
import ui.click.setOnClickBlock
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.findActivity
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.ui_standard.CustomPopupWindow
import app.display.DisplayUtils
import jsbridge.JsBridge
import logging.AppLogger
import org.json.JSONObject
import app.toast.ToastManager

/**
 * When dismissOnShow is true, showing the popup ends the native action mode and clears the page
 * selection, and the native menu stays empty while the popup is shown.
 */
internal class WebViewToolTips(private val handler: ToolTipJsListener, private val bizId: String?, private val dismissOnShow: Boolean) {
    @JvmField
    var webView: WebView? = null
    private var container: FrameLayout? = null
    @JvmField
    var actionMode: ActionMode? = null
    /**
     * Set by onShow and cleared by onDismiss. onPrepareActionMode reads it to leave the native
     * menu empty while the popup is up.
     */
    private var isShown = false
    private var selectionRect: Rect? = null
    private var extraData: JSONObject? = null
    /**
     * Three states. With true the menu gets the ask item and copy, with false only copy. With null
     * the menu is cleared and left empty, and a synthetic mouseup is sent to the page.
     */
    private var showAskAi: Boolean? = true
    /**
     * Filled only by the view.getSelectedText reply. The other handlers write currentText, which
     * is always overwritten, even with empty text. lastText keeps the last non-empty value so
     * later fallbacks still have text.
     */
    private var selectedText = ""
    private var currentText = ""
    private var lastText = ""
    /**
     * The same instance is handed to every DefaultTooltipAnchor made in the callout handler.
     */
    private val targetRect: Rect = Rect()
    private val toolTipsManager: CustomToolTipsManager = CustomToolTipsManager(object : ToolTipCallbacks {
        override fun onShow() {
            isToolTipsShowing = true
            isShown = true
            // The field is cleared before finish, so it no longer points to the ended mode.
            // Clearing the selection is posted so it runs after the current message.
            if (dismissOnShow) {
                webView?.let {
                    val mode = actionMode
                    actionMode = null
                    mode?.finish()
                    it.post(ClearSelectionTask(it))
                }
            }
            // extraData comes from the latest callout and is null when that callout had no usable
            // extra JSON.
            handler.onJsEvent(extraData)
        }

        override fun onHide() {
            // Wired to the popup's copy item. It copies only currentText, with no fallback to the
            // other two fields.
            BpeaClipboardProxy.setText(FlavorClipboardCert.webviewCustomTooltipsCopyCert, currentText, null)
            ToastManager.show(ToastManager.Config.create(), getResString(R.string.share_copy_success))
            handler.onHide()
        }

        // index is the callout's leftOffset. The page is asked to select the paragraph, then a tap
        // is synthesized inside selectionRect, which holds container-relative px. For example,
        // left 30 and index 5 give a tap at x = 35 on the rect's vertical centre. One event object
        // carries both DOWN and UP.
        override fun onItemSelected(index: Int) {
            webView?.let { JsBridge.executeMethod(it, "view.selectAllText", JSONObject().put("type", "paragraph")) }
            selectionRect?.let {
                val time = SystemClock.uptimeMillis()
                val event = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, it.left + index.toFloat(), it.centerY().toFloat(), 0)
                webView?.dispatchTouchEvent(event)
                event.action = MotionEvent.ACTION_UP
                webView?.dispatchTouchEvent(event)
            }
            handler.onShow()
        }

        override fun onDismiss() {
            isToolTipsShowing = false
            isShown = false
            handler.onDismiss()
        }

        override fun onMenuAction() {
            // The fallback order here is current, then selected, then last. copySelectedText and
            // removeMaskView check selectedText first.
            val text = currentText.ifEmpty { selectedText.ifEmpty { lastText } }
            handler.hideTooltip(text)
        }
    })

    private val selectedTextHandler = object : WebViewBusinessHandler() {
        override fun getWebviewId(): String {
            // All four handlers build the same id, so they answer only for this web view's events.
            return bizId.joinKey(webView?.hashCode().toString())
        }

        override fun handleEvent(
            dataString: String,
            dataMap: Map<String, String>,
        ) {
            // Keys are tried in the order text, selectedText, content. This order is the reverse
            // of the callout handler's order.
            selectedText = dataMap.extractValue(dataString, "text", "selectedText", "content")
            currentText = selectedText
            if (currentText.isNotEmpty()) {
                lastText = selectedText
            }
        }
    }

    private val solvingSelectionHandler = object : WebViewBusinessHandler() {
        override fun handleEvent(
            dataString: String,
            dataMap: Map<String, String>,
        ) {
            AppLogger.d(
                TAG,
                "selection call out, data: $dataMap, screenHeight:${DisplayUtils.getScreenSize(BaseApplication.appContext)[1]}, statusBarHeight:${ScreenUtils.getAppStatusBarHeight()}",
            )
            currentText =
                dataMap.extractValue(dataString, "content", "selectedText", "text").takeIf { it.isNotEmpty() } ?: ""
            if (currentText.isNotEmpty()) {
                lastText = currentText
            }
            // Limits that are missing or not integers count as 0. The anchor provider is replaced
            // only when either limit is positive. Otherwise the provider from an earlier callout
            // stays in effect.
            val floatBottomLimitConfig =
                dataMap.extractValue(dataString, "bottomLimit").toIntOrNull() ?: 0
            val floatTopLimitConfig = dataMap.extractValue(dataString, "topLimit").toIntOrNull() ?: 0
            // Empty or invalid extra JSON gives null, and then no ids are added. Otherwise
            // question_id and message_id are put in, as empty strings if absent.
            extraData =
                dataMap.extractValue(dataString, "extra").takeIf { it.isNotEmpty() }?.let {
                    try {
                        JSONObject(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                    ?.apply {
                        put("question_id", dataMap.extractValue(dataString, "question_id", "questionId"))
                        put("message_id", dataMap.extractValue(dataString, "message_id", "messageId"))
                    }

            if (floatBottomLimitConfig > 0 || floatTopLimitConfig > 0) {
                toolTipsManager.setProvider(
                    DefaultTooltipAnchor(
                        floatTopLimitConfig,
                        floatBottomLimitConfig,
                        targetRect
                    )
                )
            }

            val rectMapStr = dataMap.extractValue(dataString, "rect")
            val mapType = object : TypeToken<List<Map<String, Float>>>() {}.type
            // "rect" is expected to hold two points in dp, top-left then bottom-right. Missing
            // entries become 0, and a missing or malformed "rect" gives no points. Each value is
            // truncated before conversion: x = 10.7 at density 3 becomes 10 and then 30 px.
            val list: List<Map<String, Float>> =
                runCatching { Gson().fromJson<List<Map<String, Float>>>(rectMapStr, mapType) }.getOrNull() ?: emptyList()
            val bounds = Rect(
                (list.getOrNull(0)?.get("x") as? Float)?.let { UIUtils.dip2Px(BaseApplication.appContext, it.toInt().toFloat()).toInt() } ?: 0,
                (list.getOrNull(0)?.get("y") as? Float)?.let { UIUtils.dip2Px(BaseApplication.appContext, it.toInt().toFloat()).toInt() } ?: 0,
                (list.getOrNull(1)?.get("x") as? Float)?.let { UIUtils.dip2Px(BaseApplication.appContext, it.toInt().toFloat()).toInt() } ?: 0,
                (list.getOrNull(1)?.get("y") as? Float)?.let { UIUtils.dip2Px(BaseApplication.appContext, it.toInt().toFloat()).toInt() } ?: 0,
            ).also { selectionRect = it }

            // This offsets the container-relative bounds to screen coordinates. With no container
            // the offset stays (0, 0). For example, bounds top 40 in a container at screen y = 200
            // give rect top 240.
            val (x, y) = IntArray(2).also { container?.getLocationOnScreen(it) }
            val rect = bounds.let {
                Rect(
                    it.left + x,
                    it.top + y,
                    it.right + x,
                    it.bottom + y,
                )
            }.apply { AppLogger.d(TAG, "getCustomToolTipsTargetRect, rect: $this") }

            // 添加左偏移量参数支持，默认为0
            val leftOffset = dataMap.extractValue(dataString, "leftOffset").toIntOrNull() ?: 0
            val manager = toolTipsManager
            // Any mask from an earlier callout is removed first, so only one mask is ever added to
            // the decor view.
            if (manager.maskView != null) {
                manager.removeMask()
            }
            // Dim the screen except for the highlighted selection
            BaseApplication.appContext.findActivity()?.let { activity ->
                val parent = activity.window?.decorView as FrameLayout
                val maskView = MaskView(activity)
                // The highlighted area uses the rect as corrected by fixTargetRect, the same
                // correction used below for placing the popup.
                maskView.setHighLightAreaParams(manager.fixTargetRect(rect))
                maskView.isFocusable = true
                maskView.isClickable = true
                // Tapping the dimmed area dismisses the popup. The popup's dismiss listener then
                // handles the teardown.
                maskView.setOnClickBlock { manager.popup?.dismissPopup() }
                manager.maskView = maskView
                parent.addView(maskView)
            }
            // The old popup is dismissed and the field cleared before a new one is built, so a
            // failed rebuild leaves popup null.
            manager.popup?.dismissPopup()
            manager.popup = null
            BaseApplication.appContext.findActivity()?.let { activity ->
                val parent = activity.window?.decorView as FrameLayout
                val contentView = View.inflate(activity, R.layout.custom_tool_tips, null)
                // Measuring with unspecified specs gives the content a measured size before it is
                // shown. Both position branches below need that size.
                contentView.measure(0, 0)
                contentView.findViewById<ConstraintLayout>(R.id.itemAskAI)?.let {
                    it.setOnClickBlock { manager.callbacks.onMenuAction() }
                }
                contentView.findViewById<ConstraintLayout>(R.id.itemSelect)?.let {
                    it.setOnClickBlock { manager.callbacks.onItemSelected(leftOffset) }
                }
                contentView.findViewById<ConstraintLayout>(R.id.itemCopy)?.let {
                    it.setOnClickBlock { manager.callbacks.onHide() }
                }
                val params = manager.fixTargetRect(rect)
                // The popup's right edge lines up with the selection's right edge. For example,
                // rect.right 900 and width 300 give x = 600. CENTER moves it 12dp further left, so
                // at density 3 the result is x = 564. X uses the raw rect, while Y uses the
                // corrected params.rect.
                val popupX = when (params.position) {
                    ToolTipsPosition.TOP, ToolTipsPosition.BOTTOM -> rect.right - contentView.measuredWidth
                    ToolTipsPosition.CENTER ->
                        rect.right - contentView.measuredWidth - UIUtils.dip2Px(BaseApplication.appContext, 12f).toInt()
                }
                // TOP places the popup 12dp above the corrected rect and BOTTOM places it 12dp
                // below. CENTER centres it vertically on the screen and ignores the selection.
                val popupY = when (params.position) {
                    ToolTipsPosition.TOP ->
                        params.rect.top - contentView.measuredHeight - UIUtils.dip2Px(BaseApplication.appContext, 12f).toInt()
                    ToolTipsPosition.BOTTOM ->
                        params.rect.bottom + UIUtils.dip2Px(BaseApplication.appContext, 12f).toInt()
                    ToolTipsPosition.CENTER ->
                        ScreenUtils.getScreenHeight(activity) / 2 - contentView.measuredHeight / 2
                }
                val builder = CustomPopupWindow.Builder(activity)
                builder.setContentView(contentView)
                builder.popup.focusable = false
                builder.popup.animationStyle = R.style.custom_tool_tips_anim
                builder.popup.dismissListener = ToolTipsDismissListener(manager)
                val popup = builder.build()
                // Gravity 0 makes popupX and popupY offsets from the window's top-left, which
                // matches the screen coordinates computed above.
                popup.popupWindow?.showAtLocation(parent, 0, popupX, popupY)
                manager.popup = popup
            }
            // This runs even when no activity was found and no popup was shown. It still sets the
            // showing flags and forwards extraData.
            manager.callbacks.onShow()
        }

        override fun getWebviewId(): String {
            return bizId.joinKey(webView?.hashCode().toString())
        }
    }

    private val paragraphSelectionHandler = object : WebViewBusinessHandler() {

        override fun handleEvent(
            dataString: String,
            dataMap: Map<String, String>,
        ) {
            // The new content always replaces currentText, even when empty, and the listener is
            // told about it before any tap is made.
            val content = dataMap.extractValue(dataString, "content", "selectedText", "text")
            AppLogger.d(TAG, "paragraph_selection_content_change, content len: ${content.length}")
            currentText = content
            if (content.isNotEmpty()) {
                lastText = content
            }
            handler.updateTooltipText(content)
            // 解析坐标
            val clientX = dataMap["clientX"]?.toFloatOrNull()
            val clientY = dataMap["clientY"]?.toFloatOrNull()
            // clientX and clientY are read only from the top-level map, not from the nested data
            // JSON. They are CSS pixels, so they are scaled by density. For example, clientX 100
            // at density 2.5 gives a tap at x = 250.
            if (content.isNotEmpty() && clientX != null && clientY != null) {
                webView?.let { wv ->
                    val density = wv.resources.displayMetrics.density
                    val px = clientX * density
                    val py = clientY * density
                    // 补一个“UP”，让 Selection Handles 真正冒出来
                    val t = SystemClock.uptimeMillis()
                    val up = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0).apply {
                        wv.dispatchTouchEvent(this)
                        action = MotionEvent.ACTION_UP
                        wv.dispatchTouchEvent(this)
                    }
                    // The same event carried both DOWN and UP and is recycled only after both
                    // dispatches.
                    up.recycle()
                    AppLogger.d(TAG, "simulateTapForSelectionHandles at ($px, $py)")
                }
            }
        }

        override fun getWebviewId(): String {
            return bizId.joinKey(webView?.hashCode().toString())
        }
    }

    private val selectionToolbarHandler = object : WebViewBusinessHandler() {
        override fun getWebviewId(): String {
            return bizId.joinKey(webView?.hashCode().toString())
        }

        override fun handleEvent(
            dataString: String,
            dataMap: Map<String, String>,
        ) {
            val key = dataMap.extractValue(dataString, "key")
            // 即使 content 为空，也至少还有一份 lastText；并且也支持 selectedText 字段
            val content = dataMap.extractValue(dataString, "selectedText", "content").ifEmpty { lastText }
            val text = dataMap.extractValue(dataString, "text")
            AppLogger.d(
                TAG,
                "selectionToolbarAction, key: $key, text: $text, content len: ${content.length}",
            )
            // The tooltip is shown only when both an action key and some text are present.
            // Otherwise the event changes nothing.
            if (key.isNotEmpty() && content.isNotEmpty()) {
                currentText = content
                handler.showTooltip(content, key, text)
            }
        }
    }

    private val actionModeCallback = object : LoadCallback {
        // This fires when the WebView prepares its selection menu. The mode is kept so later copy
        // or close actions can finish it. The getSelectedText request is answered asynchronously
        // through selectedTextHandler, so selectedText may still hold older text when the menu is
        // built.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) {
            actionMode = mode
            if (showAskAi == null) {
                webView?.evaluateJavascript("document.dispatchEvent(new Event('mouseup'));", null)
            }
            webView?.let { JsBridge.executeMethodNoParams(it, "view.getSelectedText") }
            menu?.also {
                it.clear()
                showAskAi?.let { showAsk ->
                    if (!dismissOnShow || !isShown) {
                        if (showAsk) {
                            it.add(0, 1, 0, getResString(R.string.ppl_custom_tool_tips_ask_ai))
                                .setOnMenuItemClickListener(TooltipFirstMenuListener(this@WebViewToolTips))
                        }
                        it.add(0, 2, 0, getResString(R.string.share_copy))
                            .setOnMenuItemClickListener(TooltipSecondMenuListener(this@WebViewToolTips))
                    }
                }
            }
        }
    }

    /**
     * This undoes attach. The load callback is removed only while it is still this instance's, so
     * a callback that a later attach registered for the same web view stays in place.
     */
    fun release() {
        actionMode?.finish()
        actionMode = null
        webView?.run {
            if (WebviewWrapper.loadCallbacks[this] == actionModeCallback) {
                WebviewWrapper.loadCallbacks.remove(this)
            }
        }
        WebDelegate.removeBusinessHandler("view.getSelectedText", selectedTextHandler)
        WebDelegate.removeBusinessHandler("solving_selection_callout", solvingSelectionHandler)
        WebDelegate.removeBusinessHandler("paragraph_selection_content_change", paragraphSelectionHandler)
        WebDelegate.removeBusinessHandler("selectionToolbarAction", selectionToolbarHandler)
        webView = null
        container = null
    }

    /**
     * The text comes from the first non-empty of selectedText, currentText, lastText. After
     * copying, the action mode is ended and its reference dropped.
     */
    fun copySelectedText() {
        BpeaClipboardProxy.setText(
            FlavorClipboardCert.webviewActionModeCopyCert,
            selectedText.ifEmpty { currentText.ifEmpty { lastText } },
            null,
        )
        ToastManager.show(ToastManager.Config.create(), getResString(R.string.share_copy_success))
        handler.onHide()
        actionMode?.finish()
        actionMode = null
    }

    /**
     * When the FREE_CHAT feature is enabled, this returns before anything is stored or registered.
     * In that case release has no web view to clean up, but it still removes the bridge handlers.
     */
    fun attach(webView: WebView, container: FrameLayout?, showAskAi: Boolean?) {
        if (with(AvailableChecker) { AvailableChecker.Feature.FREE_CHAT.isEnabled() }) {
            return
        }
        this.webView = webView
        this.container = container
        this.showAskAi = showAskAi
        SoftHideKeyBoardUtil.create(
            BaseApplication.appContext.findActivity(),
            false,
        )?.apply {
            setKeyboardStateListener(WebViewKeyboardListener(this@WebViewToolTips))
        }
        // Callbacks are keyed by web view, so attaching another instance to the same web view
        // replaces this one's callback.
        this.webView?.let { WebviewWrapper.loadCallbacks[it] = actionModeCallback }
        WebDelegate.addBusinessHandler("view.getSelectedText", selectedTextHandler)
        WebDelegate.addBusinessHandler("solving_selection_callout", solvingSelectionHandler)
        WebDelegate.addBusinessHandler("paragraph_selection_content_change", paragraphSelectionHandler)
        WebDelegate.addBusinessHandler("selectionToolbarAction", selectionToolbarHandler)
    }

    /**
     * The mask is not removed here directly. The listener is asked to hide the tooltip with the
     * best available text, and the native action mode is ended.
     */
    fun removeMaskView() {
        val text = selectedText.ifEmpty { currentText.ifEmpty { lastText } }
        handler.hideTooltip(text)
        actionMode?.finish()
        actionMode = null
    }

    /**
     * This sets the manager's default safe area. A callout with positive limits instead replaces
     * the manager's provider through setProvider.
     */
    fun setProvider(provider: TooltipAnchorProvider) {
        toolTipsManager.defaultSafeArea = provider
    }

    companion object {
        private const val TAG = "WebViewToolTips"
        /**
         * Kept in the companion, so it reflects whichever instance last showed or dismissed a
         * popup.
         */
        var isToolTipsShowing = false

        /**
         * Lookup goes in three stages: the map's own entries in key order, then the map's "data"
         * string parsed as JSON, then dataString parsed as JSON. Empty values count as missing at
         * each stage. For example, with content "" and selectedText "abc" in the map, keys
         * (content, selectedText) give "abc". Empty comes back when nothing matches.
         */
        private fun Map<String, String?>.extractValue(
            dataString: String,
            vararg keys: String,
        ): String {
            // key 支持按顺序匹配到第一个非空
            keys.forEach { key ->
                this[key]?.takeIf { it.isNotEmpty() }?.let { return it }
            }
            // 尝试从 map 里已有的 data 字段解析
            this["data"]?.takeIf { it.isNotEmpty() }?.let {
                val v = parseJsonValue(it, *keys)
                if (v.isNotEmpty()) return v
            }
            // 尝试从 dataString 本身当 JSON 解析（兼容旧协议）
            return parseJsonValue(dataString, *keys)
        }

        /**
         * The handlers' web view id: the web view's hash alone when there is no biz id (the id
         * the bridge sends for the sending web view), else the two joined as joinKey does.
         */
        private fun String?.joinKey(other: String): String =
            if (isNullOrEmpty()) other else "${this}_$other"

        /**
         * A nested "data" object, when present, is searched instead of the root, so keys that sit
         * only at the root are then not found. optString turns numbers into text, so a limit of 80
         * comes back as "80". Invalid JSON gives "".
         */
        private fun parseJsonValue(s: String, vararg keys: String): String =
            runCatching {
                val root = JSONObject(s)
                val dataObj = root.optJSONObject("data") ?: root
                keys.firstNotNullOfOrNull { k -> dataObj.optString(k).takeIf { it.isNotEmpty() } }
                    ?: ""
            }.getOrDefault("")
    }
}
