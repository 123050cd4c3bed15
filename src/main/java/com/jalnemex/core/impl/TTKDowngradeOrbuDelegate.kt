package com.jalnemex.core.impl

import com.jalnemex.core.adapter.TTKOrbuContext
import com.jalnemex.core.adapter.TTKResponse
import com.jalnemex.core.api.ITTKOrbu
import com.jalnemex.core.api.ITTKOrbuRequest
import com.jalnemex.core.api.ITTKOrbuRequestPayload
import com.jalnemex.core.api.ITTKOrbusActiveCallback
import com.jalnemex.core.config.BootConfig

/** The engine while the sandbox is off: the SDK stays disabled and no request is checked. */
class TTKDowngradeOrbuDelegate : ITTKOrbu {
    override fun getBootConfig(): BootConfig = BootConfig()

    override fun getCurOrbuState(): String = "DISABLE_SDK"

    override fun getCurOrbuInternalState(): String = "disable"

    override fun getStoreRegion(): String? = null

    override fun getExperimentGroup(): String? = null

    override fun activeOrbu(context: TTKOrbuContext, ttkOrbuState: String, activeCallback: ITTKOrbusActiveCallback) {
        activeCallback.onActiveCallback(1)
    }

    override fun <T : ITTKOrbuRequestPayload> shouldInterceptTTKRequest(request: ITTKOrbuRequest<out T>): TTKResponse? = null

    override fun hitSampleDrop(): Boolean = true

    override fun nativeReportStrategy(): Int = 0

    override fun enableInterceptor(): Boolean = false
}
