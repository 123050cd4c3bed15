/*
 * Exposes two methods to Lynx script through LynxModule. One records a stability event tagged with
 * the caller's scene. The other asks WebDelegate to open an external app from the top activity and
 * passes its Boolean outcome to the script callback.
 */
package com.ss.android.lynx_core.module

import android.content.Context
import com.welsato.common.track.LogParams
import com.zenlafen.jsbridge.LynxMethod
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.react.bridge.Callback
import com.zenlafen.tasm.utils.n_2
import com.ss.android.service.web.api.WebDelegate
import com.ss.commonbusiness.context.track.logEventWithParams
import app.lifecycle3.ActivityStackManager

class AppModule(val context: Context) : LynxModule(context) {

    @LynxMethod
    fun notifyPageReadyInLynx(scene: String) {
        logEventWithParams("dev_feature_stability", LogParams().apply {
            put("type", "notifyPageReadyInLynx")
            put("scene", scene)
        }, false)
    }

    @LynxMethod
    fun openThirdApp(name: String, url: String, callback: Callback) {
        n_2.c {
            WebDelegate.openThirdApp(
                ActivityStackManager.getTopActivity(), name, url, false
            ) { success: Boolean -> callback.invoke(success) }
        }
    }
}
