package lib.base.common.spark.bridge.handler

import bridge.BridgeEventHandler
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

/**
 * A spark page's handler of its web page's bridge events (changeSpark, page ready, pop-window and
 * the rest of the common bridge's events, under the spark page's names); the page's
 * app.resize reaches it as resizeHeight.
 */
interface ISparkBridgeHandler : BridgeEventHandler {
    fun dispatchEventToJs(key: String, value: String)
    fun showShareBtn(shouldShow: Boolean)
    fun ocrTextEdited(edited: Boolean)
    fun enableGestureBack()
    fun disableGestureBack(disable: Boolean)
    fun openNewPage(url: String)
    fun sendJsbEvent(eventName: String, params: JSONObject?)
    fun logPageShowOrStay(eventName: String?, params: JSONObject?)
    fun onTeaLogEvent(eventName: String?, data: JSONObject?): Boolean
    fun showTitleBar(shouldShow: Boolean, showCloseIcon: Boolean)
    fun onClick(id: String, context: IBridgeContext?)
    fun onClickCopyText()
    fun sendButtonEnable(enable: Boolean)
    fun sendPageState(page: String?, pageState: String?, messageCount: String?, errorCode: Int)

    /** The web page's content height, in dp. */
    fun resizeHeight(height: Int)

    override fun resizePage(height: Int) = resizeHeight(height)
}
