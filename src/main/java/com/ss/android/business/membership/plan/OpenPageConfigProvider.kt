/*
 * Fetches initial sell info on an IO coroutine, keeps the last good response in memory, saves its
 * raw string in SubscribeSp.openPageConf and passes it to OpenPageConfManager. refresh does
 * nothing when a response is cached and a refresh has already succeeded, unless it is forced. Each
 * new request cancels the one before. A main-thread observer on the plus info list forces a
 * refresh whenever the list changes.
 */
package com.ss.android.business.membership.plan

import api.response.ResponseChecker
import app.common.base.service.commerce.OpenPageConfManager
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetInitialSellInfoReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.PlusInfoV2
import com.ss.android.business.membership.store.SubscribeSp
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchJob
import com.ss.android.common.utility.utils.SystemUtils
import com.ss.android.service.web.api.WebDelegate
import com.ss.common.ehiaccount.provider.EquityProvider
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

object OpenPageConfigProvider {
    private var sellInfoResp: GetInitialSellInfoResp? = null
    private var refreshJob: Job? = null

    /**
     * Written on the IO coroutine and read by refresh on the calling thread.
     */
    @Volatile
    private var hasRefreshed = false
    /**
     * Seeded with the current list so the observer only refreshes when an emission differs by
     * equals.
     */
    private var plusInfoList: List<PlusInfoV2>? = EquityProvider.plusInfoList.value

    init {
        // observeForever is registered on the main thread, as LiveData requires.
        GlobalScope.launch(Dispatchers.Main) {
            EquityProvider.plusInfoList.observeForever {
                Logger.debug("OpenPageConfigProvider", "plus state change")
                if (plusInfoList != it) {
                    plusInfoList = it
                    Logger.debug("OpenPageConfigProvider", "go refresh")
                    // plus 状态变化。重新拉
                    refresh(true)
                }
            }
        }
    }


    fun refresh(forceRefresh: Boolean) {
        Logger.debug("OpenPageConfigProvider", "refresh $forceRefresh")
        if (sellInfoResp != null && forceRefresh.not() && hasRefreshed) return

        if (forceRefresh) {
            // A forced refresh clears the saved config at once; if the request then fails, it
            // stays empty.
            SubscribeSp.openPageConf = ""
        }
        val lastRefreshJob = refreshJob
        lastRefreshJob?.cancel()
        refreshJob = GlobalScope.launchJob(Dispatchers.IO) {
            val installTime = SystemUtils.getInstallTime(BaseApplication.getAppContext())
            val installTimeDate = Date().apply {
                time = installTime
            }
            Logger.debug("OpenPageConfigProvider", "refresh interval forceRefresh $forceRefresh hasRefreshBefore $hasRefreshed lastInstallTime ${installTimeDate}")
            val resp =
                WebDelegate.getResponseString2Pb<GetInitialSellInfoResp>(
                    "/ehi/plus/init_sell_info/get", GetInitialSellInfoReq().apply {
                        // Install time is in milliseconds but the request takes seconds, so 5500
                        // becomes 5.
                        lastInstallTimeSec = installTime / 1000
                    }, GetInitialSellInfoResp::class.java)
            val sellInfo = resp.data
            // A missing baseResp, a failed check or a non-zero status ends here, leaving
            // hasRefreshed and sellInfoResp unchanged.
            if (sellInfo?.baseResp == null || ResponseChecker.isSuccess(sellInfo.baseResp).not() || sellInfo.baseResp?.statusCode != 0) {
                Logger.debug("OpenPageConfigProvider", "response fail ${sellInfo}")
                return@launchJob
            }
            hasRefreshed = true
            sellInfoResp = sellInfo
            SubscribeSp.openPageConf = resp.resultString ?: ""
            OpenPageConfManager.onFetched(sellInfo)
        }
    }

}
