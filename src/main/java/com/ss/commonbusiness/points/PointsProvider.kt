/*
 * A singleton holding the points configuration and the account balance. preLoadPointsConfig
 * fetches the config over RPC and saves it through FreeTrialStore. getPointsConf returns the
 * in-memory copy, else parses stored JSON, else uses an all-off default; when it fills the cache
 * with the switch on, it also registers a login listener and fetches the account. Account loads
 * and updateCoins post to one MutableLiveData that views observe, and exchangeTicket wraps the
 * ticket RPC as a suspend call that refreshes the balance after success.
 */
package com.ss.commonbusiness.points

import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS.ExchangeTicketReq
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS.ExchangeTicketResp
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS.GetPointsAccountReq
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS.GetPointsAccountResp
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS.GetPointsConfigReq
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS.GetPointsConfigResp
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS.PointsAccount
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.common.ehiaccount.provider.AccountProvider
import androidx.lifecycle.MutableLiveData
import app.edu.biz.common.util.GsonUtil
import logging.AppLogger
import app.common.points.model.PointsAccountInfo
import app.common.points.model.RedeemResult
import app.core.business.common.FreeTrialStore
import com.welsato.h.service.proto.Pb_I_Service
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * @Description 积分相关接口
 */
object PointsProvider {

    /**
     * 在预加载阶段，是否有异常
     */
    var preLoadFailed = false
    /**
     * Filled by the first getPointsConf call and never cleared in this object, so later saved
     * configs do not replace it.
     */
    private var cachedPointsConf: PointsConf? = null
    /**
     * Written only through postValue, so updates from RPC callbacks reach observers on the main
     * thread; until the first post the value is null, which coinsCount reports as 0.
     */
    private val accountLiveData = MutableLiveData<PointsAccountInfo>()
    val coinsCount: Int
        get() = accountLiveData.value?.coins ?: 0

    // 问题消耗的点数
    val askQuestionCostPoints2: Int
        get() = getPointsConf().askQuestionCostPoints

    /**
     * 积分信息设置的主动通知
     */
    fun getAccountLiveData(): MutableLiveData<PointsAccountInfo> {
        // The mutable instance itself is returned, so callers can observe it and also post to it.
        return accountLiveData
    }

    /*
     * 预加载积分相关的配置
     */
    fun preLoadPointsConfig() {
        // Nothing is returned here; the outcome is handled in PointsConfigCallback.
        val req = GetPointsConfigReq()
        Pb_I_Service.getPointsConfigAsync(
            req,
            PointsConfigCallback()
        )
    }

    fun getPointsConf(): PointsConf {
        val ret = cachedPointsConf
        if (ret != null) {
            return ret
        }
        //先从本地获取
        val confJson =
            FreeTrialStore.getString("key_points_conf", "")
        var conf = GsonUtil.fromJson(
            confJson,
            PointsConf::class.java
        )
        // When the stored JSON yields no config, an all-off default is used, so isSwitch is false
        // and no account fetch starts.
        if (conf == null) {
            conf = PointsConf(
                isSwitch = false,
                exchangeCostCoins = 0,
                askQuestionCostPoints = 0,
                weekExchangeTicketLimit = 0,
                answerGiftSwitch = false,
                answerGiftUrl = "",
                aDPointsNum = 0,
                aDCrowdUnlockPoint = 0,
                aDCommunityPostPoint = 0
            )
        }

        // Runs only on a call that fills an empty cache, so the listener and the account fetch are
        // not repeated on later calls.
        if (conf.isSwitch) {
            AccountProvider.addOnLoginStateChangeListener(listener)
            val req = GetPointsAccountReq()
            Pb_I_Service.getPointsAccountAsync(
                req,
                PointsAccountCallback(null)
            )
        }
        cachedPointsConf = conf

        return conf
    }

    fun onAccountLoaded(account: PointsAccount?) {
        if (account != null) {
            // A null account is ignored and observers keep the last value; the money amount is
            // passed on as text.
            accountLiveData.postValue(PointsAccountInfo(account.amount, account.equivalentMoney.toString()))
        }

    }

    /**
     * Suspends until ExchangeTicketCallback resumes the continuation; each of its paths resumes it
     * exactly once.
     */
    suspend fun exchangeTicket(ticketNum: Int): RedeemResult = suspendCoroutine { continuation ->
        val req = ExchangeTicketReq()
        req.ticketNum = ticketNum
        Pb_I_Service.exchangeTicketAsync(
            req,
            ExchangeTicketCallback(continuation)
        )
    }


    /**
     * The optional function receives the raw amount before the LiveData post; failures call
     * neither.
     */
    fun loadPointsAccount(
        function: ((Int) -> Unit)? = null//function 可以不传,刷新积分
    ) {
        val req = GetPointsAccountReq()
        Pb_I_Service.getPointsAccountAsync(
            req,
            PointsAccountCallback(function)
        )
    }

    /**
     * 积分更新
     */
    fun updateCoins(coins: Int) {
        // Only the coin count is known here, so the money text is set empty.
        accountLiveData.postValue(
            PointsAccountInfo(
                coins,
                "",
            )
        )
    }

    // 账号状态变化时重新拉取积分
    private val listener: (Boolean) -> Unit = {
        loadPointsAccount()
    }

    /*
     * 获取账户积分
     * */
    class PointsAccountCallback(
        private val function: ((Int) -> Unit)?
    ) : com.bytedance.rpc.callback.RpcCallback<GetPointsAccountResp> {
        override fun onFailure(error: com.bytedance.rpc.RpcException) {
            AppLogger.e(
                "PointsProvider",
                "loadPointsAccountInfo",
                error
            )
        }

        override fun onSuccess(result: GetPointsAccountResp?) {
            val resp = result
            // Code 0 means success; a null response, base response or error falls to the else
            // branch and logs the code as null.
            if (resp?.baseResp?.error?.code == 0) {
                // The comparison with 0 proves resp is non-null here, and the callback runs before
                // the LiveData post.
                function?.invoke(resp.pointsAccountInfo.amount)
                onAccountLoaded(resp.pointsAccountInfo)

            } else {
                AppLogger.e(
                    "PointsProvider",
                    "loadPointsAccountInfo error code is ${resp?.baseResp?.error?.code}"
                )
            }
        }

    }

    /*
     * 兑换券信息
     * */
    class ExchangeTicketCallback(
        private val continuation: Continuation<RedeemResult>
    ) : com.bytedance.rpc.callback.RpcCallback<ExchangeTicketResp> {
        override fun onFailure(error: com.bytedance.rpc.RpcException) {
            // A transport failure becomes an unsuccessful result with no server code or message.
            continuation.resume(RedeemResult(false))
        }

        override fun onSuccess(result: ExchangeTicketResp?) {
            val resp = result
            if (resp?.baseResp?.error?.code == 0) {
                // Resumed before the refresh, so the caller continues without waiting for the new
                // balance.
                continuation.resume(RedeemResult(true))
                //兑换钱券之后，需要同步，数据到本地
                loadPointsAccount()
            } else {
                // A missing error code is reported as 0 together with a possibly null message.
                continuation.resume(
                    RedeemResult(
                        false,
                        resp?.baseResp?.error?.code ?: 0,
                        resp?.baseResp?.error?.eMessage
                    )
                )
            }
        }
    }

    /**
     * 积分配置信息拉取
     */
    class PointsConfigCallback : com.bytedance.rpc.callback.RpcCallback<GetPointsConfigResp> {
        override fun onFailure(error: com.bytedance.rpc.RpcException) {
            AppLogger.e(
                "PointsProvider",
                "preLoadPointsConfig",
                error
            )
            // preLoadFailed is never reset in this object, so only the first failure schedules a
            // retry; later failures are just logged.
            if (!preLoadFailed) {
                preLoadFailed = true
                // Retries the config fetch after 200 ms through MainThreadHandler.
                MainThreadHandler.postDelayed(this, 200L) { PreLoadRetryTask().run() }
            }
        }

        override fun onSuccess(result: GetPointsConfigResp?) {
            val resp = result
            // Non-zero codes and a null pointsConfig are dropped without logging, leaving any
            // stored config unchanged.
            if (resp?.baseResp?.error?.code == 0) {
                val pointsConfig =
                    resp.pointsConfig
                if (pointsConfig != null) {
                    AppLogger.w(
                        "PointsProvider",
                        "aDPointsNum: ${pointsConfig.aDPointsNum}" +
                                ", aDCrowdUnlockPoint: ${pointsConfig.aDCrowdUnlockPoint}" +
                                ", aDCommunityPostPoint: ${pointsConfig.aDCommunityPostPoint}" +
                                ", answerGiftSwitch: ${pointsConfig.answerGiftSwitch}" +
                                ", answerGiftUrl: ${pointsConfig.answerGiftUrl}"

                    )

                    // isSwitch is forced true for every fetched config, which later turns on the
                    // account fetch in getPointsConf.
                    val conf = PointsConf(
                        isSwitch = true,
                        exchangeCostCoins = pointsConfig.exchangeCostCoins,
                        askQuestionCostPoints = pointsConfig.askQuestionCostPoints,
                        weekExchangeTicketLimit = pointsConfig.weekExchangeTicketLimit,
                        answerGiftSwitch = pointsConfig.answerGiftSwitch,
                        answerGiftUrl = pointsConfig.answerGiftUrl,
                        aDPointsNum = pointsConfig.aDPointsNum,
                        aDCrowdUnlockPoint = pointsConfig.aDCrowdUnlockPoint,
                        aDCommunityPostPoint = pointsConfig.aDCommunityPostPoint
                    )
                    // Only persisted; cachedPointsConf is not updated, so an already cached config
                    // stays in use.
                    FreeTrialStore.savePointsConf(conf)
                }
            }
        }

        /**
         * Used only as the retry task, which calls preLoadPointsConfig again.
         */
        private class PreLoadRetryTask : Runnable {
            override fun run() {
                preLoadPointsConfig()
            }
        }
    }
}
