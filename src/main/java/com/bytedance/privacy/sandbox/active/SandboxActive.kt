/*
 * Decides whether the sandbox should be active from the current region, hands region, user, device
 * and settings data to TTKOrbu.activeOrbu, and passes the result to registered observers. init
 * chooses a delegate from the enable setting. When disabled, it installs the downgrade delegate
 * and stops. Otherwise it installs TTPOrbuDelegate, registers a region observer and runs a
 * cold-boot activation. Each activation records its user action, and the region observer reuses it
 * when the store region switches between two non-empty values. The activation callback sets
 * isActivated from TTKOrbu's resulting state, reports timings and then notifies
 * SandboxManager.activeObservers.
 */
package com.bytedance.privacy.sandbox.active

import com.bytedance.privacy.basics.Region
import com.bytedance.privacy.basics.isNotNullOrEmpty
import com.bytedance.privacy.region.RegionManager
import com.bytedance.privacy.region.api.IRegionObserver
import com.bytedance.privacy.region.api.UpdateTypeEnum
import com.bytedance.privacy.sandbox.SandboxManager
import com.bytedance.privacy.sandbox.api.active.ISandboxActive
import com.bytedance.privacy.sandbox.api.active.OrbuUserAction
import com.bytedance.privacy.sandbox.report.SandboxReportUtils
import com.jalnemex.core.TTKOrbu
import com.jalnemex.core.adapter.TTKOrbuContext
import com.jalnemex.core.api.ITTKOrbusActiveCallback
import com.jalnemex.core.impl.TTKDowngradeOrbuDelegate
import com.jalnemex.core.impl.TTPOrbuDelegate
import org.json.JSONObject

class SandboxActive : ISandboxActive {

    private val TAG = "Sandbox_LOG-SandboxActive"

    /**
     * Only the activation callback writes this, so it stays false until a callback sees TTKOrbu in
     * state "ENABLE".
     */
    private var isActivated = false

    /**
     * Set at the start of every activation call, even one that returns early. The callback reads
     * the field when it runs, so the reported total time counts from the most recent call.
     */
    private var activeBeginTime = 0L

    /**
     * Replayed by the region observer so a re-activation keeps the action of the last real
     * activation.
     */
    private var lastUserAction = OrbuUserAction.COLD_BOOT

    private fun registerStoreRegionCallback() {
        RegionManager.addRegionObserver(object : IRegionObserver {
            override fun onRegionChanged(
                currentRegion: Region, lastRegion: Region, updateType: UpdateTypeEnum
            ) {
                // Moving from an empty region to a first region does not re-activate. Neither does
                // an update that keeps the same region.
                if (lastRegion.regionStr.isNotEmpty() && lastRegion.regionStr != currentRegion.regionStr) {
                    SandboxManager.config?.log?.d(
                        TAG, "SandboxActive onRegionChanged curRegion = $currentRegion, lastRegion = $lastRegion"
                    )
                    activeOrInActiveSandbox(lastUserAction, "StoreRegionCallback")
                }
            }
        })
    }

    /**
     * Valid store region outside US TTP gives DISABLE_ACTIVE. Neither gives PRE_ACTIVE. Any US TTP
     * region gives ENABLE, whether the store region is valid or not.
     */
    private fun getSandboxState(): String {
        val isValidStoreRegion = RegionManager.getCurrentRegion().isValidStoreRegion()
        val isUSTTPRegion = RegionManager.isUSTTPRegion()
        if (isValidStoreRegion && !isUSTTPRegion) {
            return "DISABLE_ACTIVE"
        }

        if (!isValidStoreRegion && !isUSTTPRegion) {
            return "PRE_ACTIVE"
        }

        return "ENABLE"
    }

    override fun init() {
        val isEnable = isInitEnable()
        // The delegate is assigned before any activeOrbu call, so activation always runs against
        // the chosen implementation.
        if (!isEnable) {
            TTKOrbu.delegate = TTKDowngradeOrbuDelegate()
            SandboxManager.config?.log?.d(TAG, "SandboxActive enable state: $isEnable")
            return
        } else {
            TTKOrbu.delegate = TTPOrbuDelegate()
        }
        registerStoreRegionCallback()
        activeOrInActiveSandbox(OrbuUserAction.COLD_BOOT, "AdapterInit")
    }

    override fun isActivated(): Boolean {
        return isActivated
    }

    fun isInitEnable(): Boolean {
        // A missing config, model or setting counts as disabled.
        val enable = SandboxManager.config?.sandboxSettingsModel?.sandboxEnable?.invoke() ?: false
        return enable
    }

    /**
     * Synchronized so calls from init and the region observer on this instance do not interleave
     * their field updates and context building.
     */
    @Synchronized
    fun activeOrInActiveSandbox(userAction: OrbuUserAction, refer: String = "") {
        this.activeBeginTime = System.currentTimeMillis()
        val currentRegion = RegionManager.getCurrentRegion()
        val region = currentRegion.regionStr
        // With no region nothing is activated, and lastUserAction keeps its previous value.
        if (region.isEmpty()) {
            return
        }
        SandboxManager.config?.log?.d(TAG, "SandboxActive activeOrInActiveSandbox region = $currentRegion")
        this.lastUserAction = userAction
        val orbuState = getSandboxState()
        try {
            // Without an application the call returns silently inside the try.
            val orbuApplication = SandboxManager.config?.application ?: return
            val sandboxBlockConfig = SandboxManager.config?.sandboxSettingsModel?.sandboxBlockConfig?.invoke()
            val sandboxExtraMap = JSONObject()
            if (sandboxBlockConfig != null) {
                val rulesExperimentGroup = sandboxBlockConfig.rulesExperimentGroup
                // The older-version flag sits inside this branch, so it is only sent when an
                // experiment group is present.
                if (rulesExperimentGroup != null && rulesExperimentGroup.isNotNullOrEmpty()) {
                    sandboxExtraMap.put(
                        "sandbox_rules_experiment_group", rulesExperimentGroup
                    )
                    SandboxManager.config?.log?.d(
                        TAG, "SandboxActive rulesExperimentGroup = $rulesExperimentGroup"
                    )
                    val olderRulesVersionEnable =
                        SandboxManager.config?.sandboxSettingsModel?.sandboxBlockConfig?.invoke()?.olderRulesVersionEnable
                    if (olderRulesVersionEnable != null) {
                        sandboxExtraMap.put("enableOlderVersion", olderRulesVersionEnable)
                        SandboxManager.config?.log?.d(
                            TAG, "SandboxActive enableOlderRulesVersion = $olderRulesVersionEnable"
                        )
                    }
                }
            }
            // Base score 35, raised to 45 when the config asks for an immediate schema update.
            var perfScore = 35
            if (SandboxManager.config?.updateSchemaImmediately == true) {
                perfScore = 45
            }
            sandboxExtraMap.put("perfScore", perfScore)
            val orbuContext = TTKOrbuContext(
                region,
                SandboxManager.config?.userIdGetter?.getUserId(),
                SandboxManager.config?.deviceId?.invoke(),
                userAction.name,
                orbuApplication,
                sandboxExtraMap,
                JSONObject(),
                SandboxManager.config?.sandboxSettingsModel?.sandboxModelConfig?.invoke()?.strategy ?: 0
            )
            SandboxManager.config?.log?.d(TAG,"SandboxActive [sandbox init] " + "refer = $refer, orbuState = ${orbuState}, orbuContext = ${orbuContext}")
            // Measures only activeOrbu-to-callback time, while activeBeginTime also includes
            // context assembly.
            val start = System.currentTimeMillis()
            TTKOrbu.activeOrbu(orbuContext, orbuState, object : ITTKOrbusActiveCallback {
                override fun onActiveCallback(enableStrategy: Int) {
                    // Derived from TTKOrbu's actual state after activation, not from the requested
                    // orbuState, so a PRE_ACTIVE request still yields false.
                    isActivated = TTKOrbu.getCurOrbuState() == "ENABLE"
                    SandboxReportUtils.reportSandboxActiveEvent(
                        orbuState,
                        TTKOrbu.getCurOrbuState(),
                        System.currentTimeMillis() - activeBeginTime,
                        System.currentTimeMillis() - start,
                        TTKOrbu.getOrbuSDKVersion()
                    )
                    notifyActiveObservers(isActivated, enableStrategy)
                }
            })
        } catch (error: Throwable) {
            // Any Throwable is only logged, so isActivated and the observers keep their previous
            // view.
            SandboxManager.config?.log?.e(TAG, "SandboxActive activeOrInActiveSandbox error = $error")
        }
    }
    fun notifyActiveObservers(isActivated:Boolean, enableStrategy:Int) {
        // The list lock is held while every observer runs, so code synchronizing on the same list
        // waits until all onActive calls return.
        synchronized(SandboxManager.activeObservers) {
            SandboxManager.activeObservers.forEach {
                SandboxManager.config?.log?.d(TAG, "SandboxActive notifyActiveObservers observer = $it, isActivated = $isActivated")
                it.onActive(isActivated, enableStrategy)
            }
        }
    }
}
