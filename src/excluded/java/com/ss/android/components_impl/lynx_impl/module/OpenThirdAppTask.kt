/*
 * A Runnable that gives the top activity from ActivityStack, name and url to
 * WebDelegate.openThirdApp, then hands the returned status to the bridge callback.
 */
package com.ss.android.components_impl.lynx_impl.module

import com.zenlafen.react.bridge.Callback
import com.ss.android.business_api.web_api.WebDelegate
import lib.app.base.core.context.activity.ActivityStack

class OpenThirdAppTask(private val name: String, private val url: String, private val callback: Callback) : Runnable {
    override fun run() {
        val status = WebDelegate.openThirdApp(ActivityStack.getTopActivity(), name, url)
        callback.invoke(status)
    }

}
