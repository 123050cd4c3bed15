/*
 * Resolves a single trigger code from a countdown id read live from the countdown service and a
 * material binding held under a lock. It mirrors that code into a LiveData. Binding, clearing and
 * countdown id changes all go through syncResolvedCode, which re-resolves on the main thread. Only
 * when the code differs from the LiveData value does it publish the code, refresh equity and
 * notify the front end.
 */
package com.ss.android.business.tiangong.service

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.solrania.SolraNiaCountDownActivityServiceProxy
import app.membership.MembershipServiceProxy
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.service.tiangong.ISolraNiaTriggerActivityCodeService
import logging.Logger
import spark.bridge.SparkServiceDelegate

/**
 * 首页气泡触发活动码服务实现。
 *
 * 该服务为首页气泡弹窗提供“当前可用活动码”的统一读取入口，
 * 并负责把“活动码来源为 COUNT_DOWN 还是 MATERIAL”的判断收敛在服务层。
 *
 * 活动码来源优先级：
 * 1. 限免倒计时（COUNT_DOWN）最高。
 * 2. 倒计时无可用活动时，回落到素材绑定（MATERIAL）。
 * 3. 两者都不可用则为 NONE（返回 null）。
 *
 * 对外能力：
 * - 绑定/清除素材活动码；
 * - 提供当前活动码快照 [getTriggerActivityCode]；
 * - 提供活动码状态 [getState]（含来源类型）；
 * - 提供活动码变化流 [getTriggerActivityCodeLiveData]，并在变化时刷新会员权益、通知前端活动码变化。
 */
@Keep
class SolraNiaTriggerActivityCodeServiceImpl : ISolraNiaTriggerActivityCodeService {
    /**
     * Guards only materialState; the countdown id is read outside it.
     */
    private val lock = Any()
    private var materialState: ISolraNiaTriggerActivityCodeService.TriggerActivityCodeState? = null

    /** 活动码变化流，供外部观察。 */
    private val triggerActivityCodeLiveData = MutableLiveData<String>(null)

    /**
     * 限免倒计时活动ID变化监听器。
     * 监听倒计时可用活动ID变化，并触发统一优先级解析与同步。
     */
    private val countDownActivityObserver = Observer<String?> {
        syncResolvedCode()
    }

    init {
        // 初始化时注册倒计时监听并主动触发一次解析，确保 LiveData 在启动后就位。
        MainThreadUtils.runOnMainThread {
            // observeForever must be called on the main thread, hence the runOnMainThread wrapper.
            // The observer is registered for the lifetime of this instance.
            SolraNiaCountDownActivityServiceProxy.instance.availableActivityIdLiveData.observeForever(countDownActivityObserver)
            // Writes the first resolved code directly, without the change check, equity refresh or
            // front-end notification that syncResolvedCode performs.
            primeInitialResolvedCode()
        }
    }

    override fun bindMaterialTriggerActivityCode(
        triggerActivityCode: String,
        resourceId: String?,
    ): ISolraNiaTriggerActivityCodeService.TriggerActivityCodeState? {
        // A blank code acts as clearing the binding and returns null, even when a countdown code
        // would resolve.
        if (triggerActivityCode.isBlank()) {
            clearMaterialTriggerActivityCode()
            return null
        }
        synchronized(lock) {
            // Replaces any earlier binding, so only one material code is held at a time.
            materialState = ISolraNiaTriggerActivityCodeService.TriggerActivityCodeState(
                code = triggerActivityCode,
                sourceType = ISolraNiaTriggerActivityCodeService.SourceType.MATERIAL,
                resourceId = resourceId,
            )
        }
        Logger.i(
            DEBUG_TAG,
            "[DEBUG] bindMaterialTriggerActivityCode code=$triggerActivityCode resourceId=$resourceId",
        )
        syncResolvedCode()
        // Returns the resolved state, which is the countdown code whenever one is available, not
        // necessarily the material just bound.
        return getState()
    }

    override fun clearMaterialTriggerActivityCode() {
        // changed is true only if a binding existed, so a second clear returns early without
        // syncing.
        val changed = synchronized(lock) {
            val hadState = materialState != null
            materialState = null
            hadState
        }
        if (!changed) {
            return
        }
        Logger.i(
            DEBUG_TAG,
            "[DEBUG] clearMaterialTriggerActivityCode",
        )
        syncResolvedCode()
    }

    fun getState(): ISolraNiaTriggerActivityCodeService.TriggerActivityCodeState? {
        return resolveState()
    }

    override val triggerActivityCode: String?
        get() = getState()?.code

    fun getTriggerActivityCodeLiveData(): LiveData<String> = triggerActivityCodeLiveData

    /**
     * 按优先级解析当前活动码状态。
     *
     * 规则：
     * 1. 优先返回限免倒计时活动（COUNT_DOWN）。
     * 2. 其次返回素材绑定活动（MATERIAL）。
     */
    private fun resolveState(): ISolraNiaTriggerActivityCodeService.TriggerActivityCodeState? {
        val countDownActivityId = SolraNiaCountDownActivityServiceProxy.instance.availableActivityId
        // A null or blank countdown id counts as unavailable, and resolution falls back to the
        // material binding.
        if (!countDownActivityId.isNullOrBlank()) {
            return ISolraNiaTriggerActivityCodeService.TriggerActivityCodeState(
                code = countDownActivityId,
                sourceType = ISolraNiaTriggerActivityCodeService.SourceType.COUNT_DOWN,
                resourceId = null,
            )
        }
        // Returns the stored state object itself, read under the lock.
        return synchronized(lock) { materialState }
    }

    /**
     * 解析并更新首屏活动码（主线程）。
     */
    private fun primeInitialResolvedCode() {
        triggerActivityCodeLiveData.setValue(resolveState()?.code)
    }

    /**
     * 同步当前已解析的活动码到外部。
     *
     * 仅在活动码真正变化时执行：
     * 1. 刷新 LiveData；
     * 2. 刷新会员权益；
     * 3. 通知前端活动码变化。
     */
    private fun syncResolvedCode() {
        // setValue requires the main thread. Resolving inside the posted block means each run uses
        // the sources as they are when it runs.
        MainThreadUtils.runOnMainThread {
            val resolvedState = resolveState()
            val resolvedCode = resolvedState?.code
            val oldCode = triggerActivityCodeLiveData.value
            // For example, with material B bound and countdown A appearing, the LiveData moves
            // from B to A and the side effects run. Rebinding B while A is active resolves to A
            // again and returns here.
            if (oldCode == resolvedCode) {
                return@runOnMainThread
            }
            Logger.i(
                DEBUG_TAG,
                "[DEBUG] syncResolvedCode prev=${oldCode.orEmpty()} next=${resolvedCode.orEmpty()} " +
                    "source=${resolvedState?.sourceType ?: ISolraNiaTriggerActivityCodeService.SourceType.NONE}",
            )
            triggerActivityCodeLiveData.setValue(resolvedCode)
            // Equity is refreshed only when the resolved code actually changed, including a change
            // to null.
            MembershipServiceProxy.instance.refreshEquity(true)
            SparkServiceDelegate.instance.notifyFETiangongActivityChange(resolvedCode)
        }
    }

    private companion object {
        const val DEBUG_TAG = "HBChain.TriggerCodeSvc"
    }
}
