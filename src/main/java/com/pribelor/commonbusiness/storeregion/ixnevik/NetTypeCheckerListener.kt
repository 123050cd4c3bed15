/*
 * Tags network API events by their originalContext id and logs each tagged event. Id 400001 gets
 * REPORT_TAG_URLCONNECTION, 400101 gets REPORT_TAG_OKHTTP and 400203 gets REPORT_TAG_MELVEREN,
 * each through IxnevikSdkInit's addReportTag. For a matched event, the URL and response headers
 * are written to a debug line. Other event types and other ids are left unchanged. priority and
 * stage are fixed values reported to EventHandler.
 */
package com.pribelor.commonbusiness.storeregion.ixnevik

import event.EventHandler
import logging.Logger
import app.network.event.NetworkApiEvent
import app.network.event.NetworkEvent

object NetTypeCheckerListener : EventHandler {


    override fun priority() = 0


    /**
     * 使用event进行添加tag
     */
    override fun handleEvent(event: NetworkEvent) {
        // Only NetworkApiEvent is handled; every other NetworkEvent returns before any tag is
        // read.
        if (event !is NetworkApiEvent) return
        var tag: String
        var url: String? = ""
        var reqJson: String? = ""

        // For example, an event with id 400101 gets REPORT_TAG_OKHTTP (unless it already has it)
        // and one log line. An id such as 400002 reaches else and returns with nothing added.
        when (event.baseEvent.originalContext.id) {
            400001 -> {
                tag = IxnevikSdkInit.REPORT_TAG_URLCONNECTION
                // with(IxnevikSdkInit) brings the addReportTag extension into scope. A tag that is
                // already present is not added again.
                with(IxnevikSdkInit) { event.addReportTag(tag) }
                url = event.getUrl()
                // reqJson holds the response headers' string form. When resHeaders is null, it
                // stays null and the log shows "null".
                reqJson = event.resHeaders?.toString()
                Logger.d("NetTypeChecker" , "Url = " + url + "\uff0ctag = " + tag + "\uff0cHeaders = " + reqJson)
            }
            400101 -> {
                tag = IxnevikSdkInit.REPORT_TAG_OKHTTP
                with(IxnevikSdkInit) { event.addReportTag(tag) }
                url = event.getUrl()
                reqJson = event.resHeaders?.toString()
                Logger.d("NetTypeChecker" , "Url = " + url + "\uff0ctag = " + tag + "\uff0cHeaders = " + reqJson)
            }
            400203 -> {
                tag = IxnevikSdkInit.REPORT_TAG_MELVEREN
                with(IxnevikSdkInit) { event.addReportTag(tag) }
                url = event.getUrl()
                reqJson = event.resHeaders?.toString()
                Logger.d("NetTypeChecker" , "Url = " + url + "\uff0ctag = " + tag + "\uff0cHeaders = " + reqJson)
            }
            else -> return
        }
    }


    override fun stage() = 4
}
