package com.bytedance.privacy.dispatch.api

import android.app.Application
import com.bytedance.privacy.basics.ISdkInitObserver
import com.bytedance.privacy.dispatch.api.config.DispatchConfig
import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver

/**
 * The dispatch SDK: decides whether the app's traffic goes to the rest-of-world services or to the
 * US TTP sandbox, and tells its observers when that changes.
 */
interface IDispatchManager {
    var isInitEnable: Boolean

    val isInitialized: Boolean

    val isUSTTP: Boolean

    fun preInitInAttachBaseContext(application: Application)

    fun initDispatch(config: DispatchConfig)

    fun onServerConfigUpdated()

    fun addDispatchStateObserver(observer: IDispatchStateObserver)

    fun removeDispatchStateObserver(observer: IDispatchStateObserver)

    fun addInitObserver(observer: ISdkInitObserver)

    fun removeInitObserver(observer: ISdkInitObserver)

    fun getCurrentTncEtag(): String
}
