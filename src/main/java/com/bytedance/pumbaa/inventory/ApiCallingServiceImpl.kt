/*
 * Sets up API call sampling and reporting from a config object. Only a non-null config with enable
 * set changes sampling or reporting: it records the app's debug flag, writes sampling-rate maps
 * for "api" and "stack" into SamplingRates.rates, starts ReportManager, and then marks
 * initialization as done. The companion fields are shared static state, and ReportManager reads
 * isDebug. enableForAll must run before init for the full-rate maps to be used.
 */
package com.bytedance.pumbaa.inventory

import androidx.annotation.Keep
import apicalling.ApiCallHandler
import app.apicalling.SamplingRates
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl

@ServiceImpl
class ApiCallingServiceImpl : IApiCallingService {

    /**
     * A null param leaves every flag unchanged, so enabled keeps its default of true and
     * isInitSucc stays false.
     */
    override fun init(appInfo: AppInfo, proxy: CommonProxy, param: ApiCallingConfig?, secondParam: Void?) {
        if (param != null) {
            enabled = param.enable

            if (param.enable) {
                isDebug = appInfo.isDebug

                // If enableForAll was called earlier, a single "default" rate of 1.0 replaces the
                // configured api map.
                SamplingRates.rates["api"] = if (isEnableAll) {
                    mapOf(
                        "default" to 1.0,
                    )
                } else {
                    param.apiSample
                }

                // The same override applies to the stack map, so enableForAll forces full sampling
                // for both keys.
                SamplingRates.rates["stack"] = if (isEnableAll) {
                    mapOf(
                        "default" to 1.0,
                    )
                } else {
                    param.stackSample
                }

                val eventMonitor = proxy.eventMonitor
                ReportManager.init(
                    appInfo.application,
                    eventMonitor,
                    param.period,
                    param.reportFields
                )

                isInitSucc()
                // ReportManager.init catches its own exceptions, so this flag is set even if the
                // report directory could not be created.
                isInitSucc = true
            }
        }
    }

    companion object {
        @Keep
        @JvmField
        var isInitSucc: Boolean = false
        var isDebug: Boolean = false
        /**
         * Holds param.enable from the last init that received a non-null config.
         */
        var enabled: Boolean = true
        @Keep
        @JvmField
        var isEnableAll: Boolean = false
        /**
         * The LinkedHashSet keeps each handler once, in insertion order.
         */
        val callbacks = LinkedHashSet<ApiCallHandler>()

        @JvmStatic
        @Keep
        fun enableForAll() {
            isEnableAll = true
        }

        @Keep
        @JvmStatic
        fun isInitSucc(): Boolean {
            return isInitSucc
        }
    }

}
