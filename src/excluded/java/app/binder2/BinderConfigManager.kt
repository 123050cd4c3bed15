/*
 * Turns a BinderConfig into in-memory binder monitoring state: per-interface method sampling flags
 * in interfaceDataMap, extra data types keyed by "interface#method", the shared skip and sampling
 * settings, and per-provider sample flags. updateConfig first builds entries from the main
 * interface list, then merges the share-config interfaces into those same entries, then creates an
 * InterfaceMonitor for every stored interface and hands it to BinderMonitor, and ends by calling
 * updateSampleConfigs. Every sampling flag comes from SamplingDecider.shouldSample during an
 * update and stays fixed until the next update. The maps are plain HashMaps written in place.
 */
package app.binder2

import app.config3.BinderConfig
import app.config3.InterestContentProviderConfig
import app.binder.InterfaceMonitor
import app.binder.TraceSection
import app.sampling.SamplingDecider
import com.bytedance.helios.binder.impl.BinderMonitor
import com.bytedance.helios.sdk.HeliosEnvImpl
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList

object BinderConfigManager {

    /**
     * One instance for the object's lifetime, changed in place by updateConfig, so code holding a
     * reference to it sees each update.
     */
    val shareConfig = ShareConfig()

    /**
     * Keyed by interface name. Entries are overwritten per name but never removed here, so an
     * interface missing from a later config keeps its earlier entry.
     */
    val interfaceDataMap = HashMap<String, InterfaceData>()

    /**
     * Keyed by provider config name and filled only by updateSampleConfigs.
     */
    val sampleConfigMap = HashMap<String, SampleConfig>()

    /**
     * Keyed by "interfaceName#methodName" and holds only methods whose extraDataTypes list is
     * non-empty.
     */
    val dataTypesByMethod = HashMap<String, List<String>>()

    /**
     * Sampling decision for one method. Entries added from the share config keep empty dataTypes
     * and apiIds.
     */
    data class BinderMethod(
        val dataTypes: List<String> = emptyList(),
        val apiIds: List<Int> = emptyList(),
        val normalEnabled: Boolean = false,
        val errorEnabled: Boolean = false,
    )

    data class SampleConfig(
        val normalEnabled: Boolean = false,
        val errorEnabled: Boolean = false
    )

    /**
     * needPreAnalyse is a var so the share-config pass can switch it on for an entry built
     * earlier.
     */
    data class InterfaceData(
        var needPreAnalyse: Boolean = false,
        val methods: MutableMap<String, BinderMethod> = linkedMapOf()
    )

    /**
     * equals and hashCode compare all six fields by value, so two instances with the same flags,
     * map and lists are equal.
     */
    class ShareConfig {
        var enabled: Boolean = false
        var reportEnabled: Boolean = false
        var needMaskValue: Boolean = false

        val binderMethodMap: HashMap<String, Set<String>> = HashMap()
        val skipActions: MutableList<String> = CopyOnWriteArrayList()
        val skipProviders: MutableList<String> = CopyOnWriteArrayList()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShareConfig) return false

            if (enabled != other.enabled) return false
            if (reportEnabled != other.reportEnabled) return false
            if (needMaskValue != other.needMaskValue) return false
            if (binderMethodMap != other.binderMethodMap) return false
            if (skipActions != other.skipActions) return false
            if (skipProviders != other.skipProviders) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (enabled) 1 else 0
            result = 31 * result + (if (reportEnabled) 1 else 0)
            result = 31 * result + (if (needMaskValue) 1 else 0)
            result = 31 * result + binderMethodMap.hashCode()
            result = 31 * result + skipActions.hashCode()
            result = 31 * result + skipProviders.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShareConfig(enabled=$enabled, reportEnabled=$reportEnabled, mNeedMaskValue=$needMaskValue, mBinderMethodMap=$binderMethodMap, mSkipActions=$skipActions, mSkipProviders=$skipProviders)"
        }
    }

    fun updateConfig(binderConfig: BinderConfig) {
        // A disabled config returns before anything is cleared, so all state from the previous
        // update stays in force.
        if (!binderConfig.enabled) return
        TraceSection("BinderConfigManager.update").use {
            // Both cleared before being refilled with the apiIds and extra data types of every
            // method below.
            HeliosEnvImpl.get().l.clear()
            dataTypesByMethod.clear()
            binderConfig.interfaces.forEach { binderInterface ->
                val methods = HashMap<String, BinderMethod>()
                binderInterface.methods.forEach { methodRule ->
                    // 优先使用独立方法的采样率配置，降级使用接口类的采样率配置
                    val normalRate = if (methodRule.normalSampleRate >= 0) methodRule.normalSampleRate else binderInterface.normalSampleRate
                    val errorRate = if (methodRule.errorSampleRate >= 0) methodRule.errorSampleRate else binderInterface.errorSampleRate
                    val methodName = methodRule.name
                    val ruleDataTypes = methodRule.dataTypes
                    // Null and empty lists are both treated as unset, so the interface's dataTypes
                    // are used instead.
                    val dataTypes = if (ruleDataTypes.isNullOrEmpty()) binderInterface.dataTypes else ruleDataTypes
                    val apiIds = methodRule.apiIds

                    val normalEnabled = SamplingDecider.shouldSample(normalRate)
                    val errorEnabled = SamplingDecider.shouldSample(errorRate)

                    methods[methodName] = BinderMethod(
                        dataTypes = dataTypes,
                        apiIds = apiIds,
                        normalEnabled = normalEnabled,
                        errorEnabled = errorEnabled
                    )

                    // For interface "a.IFoo" and method "bar" the key is "a.IFoo#bar". A method
                    // without extra types leaves no key, and a key from an earlier update was
                    // removed by the clear above.
                    if (methodRule.extraDataTypes.isNotEmpty()) {
                        val key = "${binderInterface.interfaceName}#${methodRule.name}"
                        dataTypesByMethod[key] = methodRule.extraDataTypes
                    }
                    HeliosEnvImpl.get().l.addAll(methodRule.apiIds)
                }
                // This replaces the whole entry, so methods from an older config disappear for any
                // interface that is still listed.
                val item = InterfaceData(needPreAnalyse = binderInterface.needPreAnalyse, methods = methods)
                interfaceDataMap[binderInterface.interfaceName] = item
            }

            // This runs after the main pass so that share interfaces can merge into the entries
            // built above instead of replacing them.
            binderConfig.shareConfig.let {
                // Skip 配置
                shareConfig.skipActions.apply {
                    clear()
                    addAll(it.skipActions)
                }
                shareConfig.skipProviders.apply {
                    clear()
                    addAll(it.skipProviders)
                }
                // 分析和上报采样
                shareConfig.enabled = SamplingDecider.shouldSample(it.enableSampleRate)
                // The same sampled flag also controls listener registration. The contains check
                // keeps ActionHandler2 from being added twice across repeated updates, and a false
                // result removes it, so BinderIntentMonitor stops passing intents to it.
                shareConfig.reportEnabled = SamplingDecider.shouldSample(it.reportSampleRate).apply {
                    if (this) {
                        if (!BinderIntentMonitor.listeners.contains(ActionHandler2)) {
                            BinderIntentMonitor.listeners.add(ActionHandler2)
                        }
                    } else {
                        BinderIntentMonitor.listeners.remove(ActionHandler2)
                    }
                }
                shareConfig.needMaskValue = it.needMaskValue
                // If the share analysis is not sampled, share interfaces are not merged in this
                // pass, although binderMethodMap keeps whatever earlier updates put there.
                if (shareConfig.enabled) {
                    it.interfaces.forEach { binderInterface ->
                        val data = interfaceDataMap[binderInterface.interfaceName] ?: InterfaceData(
                            needPreAnalyse = binderInterface.needPreAnalyse
                        )
                        // The flag is ORed, so pre-analysis runs if either the main config or the
                        // share config asks for it.
                        data.needPreAnalyse = data.needPreAnalyse || binderInterface.needPreAnalyse

                        val methods = HashSet<String>()
                        binderInterface.methods.forEach { method ->
                            methods.add(method)
                            // This overwrites a same-named method from the main pass. Because this
                            // branch runs only when shareConfig.enabled is true, both flags here
                            // are true and the method loses its dataTypes and apiIds.
                            data.methods[method] = BinderMethod(
                                normalEnabled = shareConfig.enabled,
                                errorEnabled = shareConfig.enabled
                            )
                        }
                        shareConfig.binderMethodMap[binderInterface.interfaceName] = methods
                        interfaceDataMap[binderInterface.interfaceName] = data
                    }
                }
            }
            // 更新拦截配置
            interfaceDataMap.forEach { (key, value) ->
                val monitor = BinderMonitor.e.get()
                // The monitor is built from the method names only. Per-method flags stay in
                // interfaceDataMap.
                val interfaceMonitor = InterfaceMonitor(key, value.methods.keys)
                monitor.b[key] = interfaceMonitor
                // Only interfaces flagged by either config get preAnalyse, and it runs again on
                // every update.
                if (value.needPreAnalyse) {
                    interfaceMonitor.preAnalyse()
                }
            }

            updateSampleConfigs(binderConfig.sampleConfigs)
        }
    }

    /**
     * Entries are added or overwritten by name and never removed. If two configs share a name, the
     * later one in the list wins. Nothing is gated on an enabled flag, so this can also be called
     * outside updateConfig.
     */
    fun updateSampleConfigs(sampleConfigs: List<InterestContentProviderConfig>) {
        sampleConfigs.forEach {
            sampleConfigMap[it.name] = SampleConfig(
                normalEnabled = SamplingDecider.shouldSample(it.normalSampleRate),
                errorEnabled = SamplingDecider.shouldSample(it.errorSampleRate)
            )
        }
    }
}
