package com.jalnemex.core

import com.jalnemex.core.adapter.TTKOrbuContext
import com.jalnemex.core.adapter.TTKResponse
import com.jalnemex.core.api.IDomainTypeIdentifier
import com.jalnemex.core.api.ITTKOrbu
import com.jalnemex.core.api.ITTKOrbuRequest
import com.jalnemex.core.api.ITTKOrbuRequestPayload
import com.jalnemex.core.api.ITTKOrbusActiveCallback
import com.jalnemex.core.config.BootConfig
import com.jalnemex.core.config.IConfigCenter
import com.jalnemex.core.impl.TTKDowngradeOrbuDelegate
import com.jalnemex.core.init.HardBlockConfig
import com.jalnemex.core.init.HardBlockConfigManager
import com.jalnemex.core.mob.ITTKEventReport

/**
 * The sandbox's entry: the host installs the engine ([delegate]; the downgrade one until the
 * sandbox is enabled) and its event reporter, activates it and asks it about each request.
 */
object TTKOrbu {
    @Volatile
    var delegate: ITTKOrbu = TTKDowngradeOrbuDelegate()

    @Volatile
    var eventReportImpl: ITTKEventReport? = null

    @Volatile
    private var identifier: IDomainTypeIdentifier? = null

    /** Names the kind of a request's domain; the host installs it. */
    val domainTypeIdentifier: IDomainTypeIdentifier?
        get() = identifier

    @Volatile
    private var configCenter: IConfigCenter? = null

    /** Debug builds of the sandbox tools turn this on. */
    @Volatile
    var debugMode: Boolean = false
        private set

    fun eventReport(): ITTKEventReport? = eventReportImpl

    fun setConfigCenter(center: IConfigCenter?) {
        configCenter = center
    }

    fun setDebug(debug: Boolean) {
        debugMode = debug
    }

    fun setDomainTypeIdentifier(identifier: IDomainTypeIdentifier?) {
        this.identifier = identifier
    }

    fun setHardBlockConfig(config: HardBlockConfig?) {
        HardBlockConfigManager.hardBlockConfig = config
    }

    fun activeOrbu(context: TTKOrbuContext, ttkOrbuState: String, activeCallback: ITTKOrbusActiveCallback) =
        delegate.activeOrbu(context, ttkOrbuState, activeCallback)

    fun <T : ITTKOrbuRequestPayload> shouldInterceptTTKRequest(request: ITTKOrbuRequest<out T>): TTKResponse? =
        delegate.shouldInterceptTTKRequest(request)

    fun getCurOrbuState(): String = delegate.getCurOrbuState()

    fun getCurOrbuInternalState(): String = delegate.getCurOrbuInternalState()

    fun getOrbuSDKVersion(): String = delegate.getOrbuSDKVersion()

    fun getRuleHash(): String? = delegate.getRuleHash()

    fun getStoreRegion(): String? = delegate.getStoreRegion()

    fun getExperimentGroup(): String? = delegate.getExperimentGroup()

    /** The config center's boot configuration, else the engine's own. */
    fun getBootConfig(): BootConfig = configCenter?.updateConfig() ?: delegate.getBootConfig()

    fun enableInterceptor(): Boolean = delegate.enableInterceptor()
}
