/*
 * Keeps one cached activity material per loader and refetches it in the background for the
 * loader's page types. refresh() decides whether the cache is still usable: it is reused while
 * active and younger than the configured expiry, and cleared otherwise. A fetch takes the first
 * non-blocked item of the first returned group, builds it through createMaterial and keeps it only
 * if saveMaterial accepts it. The inRequest flag stops overlapping fetches. Login changes and
 * membership changes each trigger a forced refresh once registerListeners has run.
 */
package com.ss.android.business.tiangong.loader

import com.ss.android.business.tiangong.TianGong
import com.ss.android.business.tiangong.custom.Activatable
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.account.AccountServiceProxy
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import logging.Logger
import app.membership.MembershipServiceProxy
import app.membership.PlusStateListener
import app.resource.ResourceActivityData
import app.resource.ResourceGroup
import app.settings.SettingsManager

abstract class BaseActivityLoader<T : Activatable> {
    /**
     * Cached material; null means nothing usable is held, so the next refresh will fetch.
     */
    @Volatile
    var material: T? = null

    @Volatile
    var inRequest = false

    var requestJob: Job? = null

    @Volatile
    var listenersRegistered = false

    /**
     * Starts at construction time, so the age-based expiry counts from creation until the first
     * fetch finishes.
     */
    var lastRefreshTime: Long = System.currentTimeMillis()

    abstract val pageTypes: List<String>

    abstract val logTag: String

    /**
     * createMaterial may receive null when no item survives filtering; saveMaterial(null) is also
     * used to clear the saved copy, and a false result makes the loader drop the material.
     */
    abstract fun createMaterial(data: ResourceActivityData?): T?
    abstract fun saveMaterial(material: T?): Boolean

    open fun isListenerDisabled(): Boolean = false

    /**
     * 切换账号、升级/降级会员时重新请求数据
     */
    fun refresh(isForce: Boolean) {
        Logger.d(logTag, "refresh $isForce inRequest $inRequest")
        // When a subclass disables registration after a fetch, listeners are registered up front
        // on every refresh instead; repeat calls return at once because of the registration flag.
        if (isListenerDisabled()) {
            registerListeners()
        }
        val now = System.currentTimeMillis()
        // Age in whole seconds, e.g. 90 500 ms since the last refresh gives 90, which is compared
        // against expiredActivityTimeSecond.
        val tinyTime = (now - lastRefreshTime) / 1000
        // The cache is wiped on a forced call, on an inactive material, or when it is too old;
        // otherwise a held material or a running fetch ends the call.
        if (isForce ||
            (material != null && !material!!.isActive()) ||
            tinyTime >= SettingsManager.getSettings(IAppSettings::class.java).commercialSettings().expiredActivityTimeSecond
        ) {
            material = null
            saveMaterial(null)
        } else if (material != null || inRequest) {
            // data is active and use previous
            return
        }
        // Set before launching so a concurrent refresh returns early instead of starting a second
        // fetch.
        inRequest = true
        // Cancels any earlier fetch job so only the newest request keeps running.
        requestJob?.cancel(null)
        requestJob = ExtensionUtils.launchSafely(
            GlobalScope, Dispatchers.IO, {
                // Clears the flag so this path cannot leave later refreshes blocked.
                inRequest = false
            }
        ) {
            TianGong.getInstance().fetchResourceWithApi(
                this,
                pageTypes,
                { data: List<ResourceGroup>? ->
                    val blockedIds = SettingsManager.getSettings(IAppSettings::class.java).commercialSettings().tiangongDisabledActivities
                    // Only the first group is read: blocked ids are removed and the first
                    // remaining item is used, or null if none remain.
                    val pendingMaterial = data?.firstOrNull()?.items?.filter {
                        !blockedIds.contains(it.id)
                    }?.firstOrNull()
                    var updateResult: Boolean
                    var newMaterial: T? = null
                    createMaterial(pendingMaterial).let { material ->
                        updateResult = saveMaterial(material)
                        if (!updateResult) {
                            Logger.d(logTag, "update result fail meta $material")
                        } else {
                            newMaterial = material
                        }
                    }
                    // The timestamp advances even when saving fails, so the expiry window restarts
                    // either way.
                    lastRefreshTime = System.currentTimeMillis()
                    inRequest = false
                    material = newMaterial
                    // Listeners are registered only after a material is actually kept.
                    if (newMaterial != null && !isListenerDisabled()) {
                        registerListeners()
                    }
                },
                {
                    // The failure callback releases the flag but leaves material and
                    // lastRefreshTime unchanged.
                    inRequest = false
                }
            )
        }
    }

    fun registerListeners() {
        if (listenersRegistered) {
            return
        }
        // The flag is set before registering, so repeated calls never add the listeners twice.
        listenersRegistered = true
        // 账号登每次出发登录事件，刷新数据
        AccountServiceProxy.registerLoginStateChangeListener({
            refresh(true)
        }, true)
        // 会员升级回调
        MembershipServiceProxy.addPlusStateChangeListener(object : PlusStateListener {
            override fun onPlusStateChanged(isPlus: Boolean) {
                refresh(true)
            }
        })
    }
}
