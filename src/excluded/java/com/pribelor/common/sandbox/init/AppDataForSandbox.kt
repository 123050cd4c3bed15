/*
 * Keeps the sandbox's account, store-region and USTTP dispatch state in StateFlows seeded from
 * current values when the object is first used. Property initializers run in declaration order,
 * then the init block registers four listeners (user info, device id, store region, dispatch
 * state) that overwrite those flows. Account data is always rebuilt through getAccountData, so
 * both account listeners and the seed use the same sources.
 */
package com.pribelor.common.sandbox.init

import com.bytedance.privacy.basics.Region
import com.bytedance.privacy.dispatch.api.state.DispatchStateEnum
import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver
import com.bytedance.privacy.region.api.IRegionObserver
import com.bytedance.privacy.region.api.UpdateTypeEnum
import com.ss.android.common.utility.extension.collectOn
import com.ss.android.common.utility.extension.orEmpty
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.service.account.AccountServiceProxy
import app.debug3.DebugSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import app.privacy2.StoreRegionProxy

object AppDataForSandbox {
    /**
     * Must stay declared above accountDataFlow, because that initializer calls getAccountData,
     * which reads this field; declared later, it would not yet be set at that point.
     */
    val accountSource = DebugSettings

    /**
     * SupervisorJob keeps a failure in one collector from cancelling the scope and the other work
     * launched in it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    data class StoreRegionData(val storeRegion: String, val storeRegionSrc: String)

    data class AccountData(val uid: String, val did: String)

    val storeRegionFlow: MutableStateFlow<StoreRegionData> = StoreRegionProxy.let {
        MutableStateFlow(StoreRegionData(it.storeRegion, it.storeRegionSource))
    }

    /**
     * The data-class equality lets StateFlow drop a write equal to the current value, so a refresh
     * that yields the same uid and did does not notify collectors again.
     */
    val accountDataFlow: MutableStateFlow<AccountData> = MutableStateFlow(getAccountData())

    fun getAccountData(): AccountData {
        // uid comes from the latest user-info value and falls back through orEmpty when userInfo
        // or userId is null.
        val uid = AccountServiceProxy.getUserInfoFlow().value.userInfo?.userId?.toString().orEmpty()
        val did = accountSource.appId
        return AccountData(uid, did)
    }

    val usttpFlow: MutableStateFlow<Boolean> = MutableStateFlow(StoreRegionProxy.isUSTTP())

    init {
        // 监听账号信息变化
        AccountServiceProxy.getUserInfoFlow().collectOn(scope) { userInfo ->
            accountDataFlow.value = getAccountData().also {
                Logger.i(
                    "AppDataForSandbox", "[AccountInfoChange] userInfoChange for (${
                        when (userInfo.changeReason?.type) {
                            0 -> "refresh"
                            1 -> "logout"
                            2 -> "session expired"
                            null -> "null"
                            else -> "unknown"
                        }
                    }) accountData: $it"
                )
            }
        }

        // 监听did变化
        AppLogDeviceInfoHelper.addListener(object : AppLogDeviceInfoHelper.DeviceIdListener {
            override fun onDeviceIdAvailable(deviceId: String) {
                // The deviceId argument only triggers the refresh; the new AccountData comes from
                // getAccountData, as in the user-info listener.
                accountDataFlow.value = getAccountData().also {
                    Logger.i("AppDataForSandbox", "[AccountInfoChange] deviceIdChange accountData: $it")
                }
            }
        })

        // 监听region变化
        StoreRegionProxy.addStoreRegionObserver(object : IRegionObserver {
            override fun onRegionChanged(currentRegion: Region, lastRegion: Region, updateType: UpdateTypeEnum) {
                // Values are taken from the callback's currentRegion rather than read again from
                // StoreRegionProxy.
                storeRegionFlow.value = (StoreRegionData(currentRegion.regionStr, currentRegion.sourceStr)).apply {
                    Logger.i("AppDataForSandbox", "[AccountInfoChange] storeRegionChange storeRegionData: $this")
                }
            }
        })

        // 监听TTP状态变化
        StoreRegionProxy.addDispatchStateObserver(object : IDispatchStateObserver {
            override fun onStateChanged(currentDispatchState: DispatchStateEnum, lastDispatchState: DispatchStateEnum) {
                Logger.i(
                    "AppDataForSandbox",
                    "[AccountInfoChange] dispatchStateChange currentDispatchState: $currentDispatchState lastDispatchState: $lastDispatchState"
                )
                // Only ROW and USTTP map to a flag; any other state returns before the assignment,
                // keeping the previous value, though it is still logged above.
                usttpFlow.value = when (currentDispatchState) {
                    DispatchStateEnum.ROW -> false
                    DispatchStateEnum.USTTP -> true
                    else -> return
                }
            }
        })
    }
}
