/*
 * Lets Lynx scripts open another app: openThirdApp posts the work through ThreadHelper, where
 * WebDelegate opens it and passes its result to the script's callback.
 */
package com.ss.android.lynx_impl.module

import android.content.Context
import c.p.e.LynxMethod
import c.p.j.u0.ThreadHelper
import c.y.a.i.h.k.AppContextProvider
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.react.bridge.Callback
import com.ss.android.service.web.api.WebDelegate

class AppModule(val context: Context) : LynxModule(context) {

    @LynxMethod
    fun openThirdApp(name: String, url: String, callback: Callback) {
        ThreadHelper.post {
            // The application context from AppContextProvider is used here, not the module's own
            // context.
            WebDelegate.openThirdApp(AppContextProvider.context(), name, url, false) {
                callback.invoke(it)
            }
        }
    }
}
