package com.jalnemex.core.api

import com.jalnemex.core.adapter.TTKOrbuContext
import com.jalnemex.core.adapter.TTKResponse
import com.jalnemex.core.config.BootConfig
import cyvidor.OrbuCodeHolder
import cyvidor.currentSdkVersion

/**
 * The sandbox engine that [com.jalnemex.core.TTKOrbu] hands its calls to: it activates the TTP
 * SDK and decides on each request.
 */
interface ITTKOrbu {
    fun getBootConfig(): BootConfig

    fun getCurOrbuState(): String

    fun getCurOrbuInternalState(): String

    fun getStoreRegion(): String?

    fun getExperimentGroup(): String?

    fun activeOrbu(context: TTKOrbuContext, ttkOrbuState: String, activeCallback: ITTKOrbusActiveCallback)

    fun <T : ITTKOrbuRequestPayload> shouldInterceptTTKRequest(request: ITTKOrbuRequest<out T>): TTKResponse?

    fun hitSampleDrop(): Boolean

    fun nativeReportStrategy(): Int

    fun enableInterceptor(): Boolean

    /** The TTP SDK's version. */
    fun getOrbuSDKVersion(): String = currentSdkVersion()

    /** The hash of the rule program the TTP SDK runs. */
    fun getRuleHash(): String? = OrbuCodeHolder().getVersion()
}
