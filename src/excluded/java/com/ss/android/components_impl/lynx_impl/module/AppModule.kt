/*
 * Exposes openThirdApp as a Lynx bridge method; it wraps the arguments in an OpenThirdAppTask and
 * posts it through UiThreadUtils.runOnUiThread.
 */
package com.ss.android.components_impl.lynx_impl.module

import android.content.Context
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.react.bridge.Callback
import lib.js.annotation.BridgeMethod
import lib.js.core.thread.UiThreadUtils

class AppModule constructor(val context: Context) : LynxModule(context) {

    @BridgeMethod
    fun openThirdApp(name: String, url: String, callback: Callback) {
        UiThreadUtils.runOnUiThread(OpenThirdAppTask(name, url, callback))
    }

}
