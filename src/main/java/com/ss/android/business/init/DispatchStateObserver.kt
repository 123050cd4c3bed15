/*
 * Starts push on every privacy dispatch state change, passing a fixed reason string and true;
 * neither the current nor the previous state is looked at.
 */
package com.ss.android.business.init

import com.bytedance.privacy.dispatch.api.state.DispatchStateEnum
import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver
import push.service.PushServiceDelegate

/**
 * @Description 拉起push
 */
class DispatchStateObserver : IDispatchStateObserver {
    override fun onStateChanged(
        currentDispatchState: DispatchStateEnum,
        lastDispatchState: DispatchStateEnum
    ) {
        PushServiceDelegate.startPush("onDispatchStateChanged", true)
    }

}
