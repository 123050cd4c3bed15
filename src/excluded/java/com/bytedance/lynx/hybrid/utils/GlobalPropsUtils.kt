/*
 * Gathers device, schema and settings values into property maps kept per container ID and serves
 * them merged with a shared map. One instance holds three concurrent maps: shared props, props for
 * each container ID, and keys to hide for each container. collectProps builds a fresh map from a
 * HybridContext and also merges it into that container's stored map, while putProps and
 * addAbParams add entries to the stored map directly. getGlobalProps then combines the shared map
 * with the container's map and drops that container's excluded keys. builtInStableFields supplies
 * device readings as functions that recompute their value on every call.
 */
package com.bytedance.lynx.hybrid.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.bytedance.lynx.hybrid.HybridEnvironment
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.param.LoadSessionMetrics
import com.bytedance.lynx.spark.schema.parser.SchemaQueryParser
import com.zenlafen.tasm.LynxEnv
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class GlobalPropsUtils {

  private val globalProps: SafeConcurrentHashMap<String, Any?> =
    SafeConcurrentHashMap<String, Any?>()

  /**
   * Maps a container ID to its own props map; each inner map is created on demand by
   * containerPropsFor.
   */
  private val containerProps: SafeConcurrentHashMap<String, SafeConcurrentHashMap<String, Any?>> =
    SafeConcurrentHashMap<String, SafeConcurrentHashMap<String, Any?>>()

  /**
   * Keys listed here for a container ID are filtered out by getGlobalProps for that container
   * only.
   */
  private val excludedKeys = SafeConcurrentHashMap<String, List<String>>()

  companion object {

    // Single shared instance, created on first access under a lock so concurrent first calls get
    // the same object.
    val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      GlobalPropsUtils()
    }

    // Each value is a lambda, so the reading happens when it is invoked, and values such as
    // orientation reflect the device state at that moment.
    val builtInStableFields: Map<String, () -> Any?> = mapOf(
      "lynxSdkVersion" to { LynxEnv.inst().lynxVersion },
      "screenWidth" to {
        val application = HybridEnvironment.getInstance().context
        // Screen size lookup may fail; fall back to 0
        val width = try {
          // A non-positive size or any exception becomes 0 before the px-to-dp conversion.
          if (DeviceUtils.getScreenSize(application)[0] > 0) DeviceUtils.getScreenSize(application)[0] else 0
        } catch (e: Throwable) {
          0
        }
        DeviceUtils.pxToDp(width, HybridEnvironment.getInstance().context)
      },
      "screenHeight" to {
        val application = HybridEnvironment.getInstance().context
        val height = try {
          if (DeviceUtils.getScreenSize(application)[1] > 0) DeviceUtils.getScreenSize(application)[1] else 0
        } catch (e: Throwable) {
          0
        }
        DeviceUtils.pxToDp(height, HybridEnvironment.getInstance().context)
      },
      "statusBarHeight" to { DeviceUtils.pxToDp(DeviceUtils.getStatusBarHeight(HybridEnvironment.getInstance().context), HybridEnvironment.getInstance().context) },
      "screenOrientation" to { if (DeviceUtils.isPortrait(HybridEnvironment.getInstance().context)) "Portrait" else "Landscape" },
      "orientation" to { if (DeviceUtils.isPortrait(HybridEnvironment.getInstance().context)) 0 else 1 },
      "deviceModel" to { Build.MODEL },
      "os" to { "android" },
      "osVersion" to { Build.VERSION.RELEASE },
      "language" to { DeviceUtils.getLanguage() },
      "isPad" to { if (DeviceUtils.isPad(HybridEnvironment.getInstance().context)) 1 else 0 },
      "isLowPowerMode" to { if (DeviceUtils.isLowPowerMode(HybridEnvironment.getInstance().context)) 1 else 0 },
      "accessibleMode" to { if (DeviceUtils.isAccessibilityEnabled(HybridEnvironment.getInstance().context)) 1 else 0 }
    )
  }

  private val settingsVisitor: SettingsVisitor = SettingsVisitor()

  /**
   * Does nothing when the container has no ab_params query value, no baseInfoConfig is set, or the
   * lookup returns null; otherwise it stores the result as "abParams" and replaces any earlier
   * value for that container.
   */
  fun addAbParams(containerID: String) {
    val abParams = SchemaQueryParser.getQueryParams(containerID)["ab_params"] as String?
    abParams?.let {
      val visitor = HybridEnvironment.getInstance().baseInfoConfig
      if (visitor != null) {
        val abParamValue = visitor.getABParamsValue(it)
        abParamValue?.let {
          putProps(containerID, mapOf("abParams" to it))
        }
      }
    }
  }

  fun collectProps(
    context: Context?,
    hybridContext: HybridContext
  ): ConcurrentHashMap<String, Any?> {
    val props = ConcurrentHashMap<String, Any?>()
    // The also block returns the container's stored map, so the trailing putAll copies every
    // collected entry into it, while the caller receives the fresh map.
    containerPropsFor(hybridContext.containerID).also {
      context?.let {
        val preloadStorageValuesConfig =
          hybridContext.schemaHost?.getSchemaParam()?.preloadStorageKeys
        val preloadStorageValues = mutableMapOf<String, Any?>()
        if (!preloadStorageValuesConfig.isNullOrEmpty()) {
          // Example: "%5Bkey1%2C%20key2%5D" decodes to "[key1, key2]", and stripping brackets and
          // spaces then splitting gives ["key1", "key2"]; a decoding failure yields null and the
          // loop is skipped.
          val preloadStorageKeys: List<String>? = runCatching {
            URLDecoder.decode(preloadStorageValuesConfig, Charsets.UTF_8.name())
              .replace("[", "")
              .replace("]", "")
              .replace(" ", "")
              .split(",")
          }.getOrNull()
          if (!preloadStorageKeys.isNullOrEmpty()) {
            preloadStorageKeys.forEach { _ ->
              HybridEnvironment.getInstance().baseInfoConfig?.getNativeStorageVisitor()
            }
          }
        }
        // This entry is set only when the caller passes a non-null Context.
        props["preloadStorageValues"] = preloadStorageValues
      }

      HybridEnvironment.getInstance().baseInfoConfig?.let { visitor ->
        val preloadSettingsConfig = hybridContext.schemaHost?.getSchemaParam()?.preloadSettingsKeys
        val settings =
          visitor.getPreloadSettingKeys(settingsVisitor, preloadSettingsConfig ?: "")
        if (settings != null) {
          props.putAll(settings)
        }
      }

      props["containerID"] = hybridContext.containerID
      props["originUrl"] = hybridContext.schemaHost?.getUri().toString()
      props["templateResData"] = hybridContext.templateResData
      // queryItems receives the container start time as a string and falls back to the current
      // time when no LoadSessionMetrics is attached.
      if (hybridContext.queryItemsEnabled) SchemaQueryParser.getQueryParams(hybridContext.containerID).also { queryItems ->
        val containerInitTime =
          hybridContext.getParam(LoadSessionMetrics::class.java)?.startTimestamp
            ?: System.currentTimeMillis()
        queryItems["containerInitTime"] = containerInitTime.toString()
        props["queryItems"] = queryItems
      }
      props["containerInitTime"] =
        hybridContext.getParam(LoadSessionMetrics::class.java)?.startTimestamp.toString()
      // Orientation is read again on each collection, and it is written after the settings putAll,
      // so it overrides any same-named settings keys.
      val isPortrait = DeviceUtils.isPortrait(HybridEnvironment.getInstance().context)
      props["screenOrientation"] = if (isPortrait) "Portrait" else "Landscape"
      props["orientation"] = if (isPortrait) 0 else 1

      // Handle debug global props
      if (HybridEnvironment.getInstance().enabled) {
        val debugGlobalPropsConfig =
          hybridContext.schemaHost?.getSchemaParam()?.debugGlobalProps
        if (!TextUtils.isEmpty(debugGlobalPropsConfig)) {
          // Debug props are parsed from JSON and added last, so they override any earlier key with
          // the same name; keys are converted to strings.
          props.putAll(GsonUtil.fromJson(debugGlobalPropsConfig, HashMap::class.java)
            .entries
            .associateBy(
              { key -> key.key.toString() },
              { value -> value.value })
          )
        }
      }
    }.putAll(props)
    return props
  }

  fun containerPropsFor(containerID: String): SafeConcurrentHashMap<String, Any?> {
    // Get-or-create: putIfAbsent returns the map another thread inserted first, so racing callers
    // end up sharing a single map per container.
    return containerProps[containerID] ?: SafeConcurrentHashMap<String, Any?>().let {
      containerProps.putIfAbsent(containerID, it) ?: it
    }
  }

  fun getGlobalProps(containerID: String): Map<String, Any?> {
    // With map plus, container values win over shared values on the same key.
    var props: Map<String, Any?> =
      globalProps + containerPropsFor(containerID)
    // Remove excluded keys
    excludedKeys[containerID]?.let {
      // Builds a new `Map` by transforming this `Map`
      props = props.filterNot { p -> it.contains(p.key) }
    }

    // toMap returns a snapshot detached from the live concurrent maps.
    return props.toMap()
  }

  fun putProps(containerID: String, props: Map<String, Any?>) {
    // Entries with existing keys are overwritten.
    containerPropsFor(containerID).putAll(props)
  }
}
