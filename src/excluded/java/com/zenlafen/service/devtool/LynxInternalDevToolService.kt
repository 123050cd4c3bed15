/*
 * Wraps the devtool environment store and the devtool service behind the ILynxDevToolService
 * interface. Every environment read or write goes to LynxInternalDevToolEnv inside a try block
 * that catches ClassNotFoundException and NoClassDefFoundError, logs them with LLog.b, and then
 * returns a fallback value or does nothing. So a build without those classes keeps running, with
 * defaults in place of real environment values. All other methods forward straight to
 * LynxDevToolService.INSTANCE with no error handling.
 */
package com.zenlafen.service.devtool

import android.content.Context
import androidx.annotation.Keep
import com.zenlafen.devtool.LynxInternalDevToolEnv
import com.zenlafen.devtoolwrapper.LynxDevtool
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.tasm.INativeLibraryLoader
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.base.LLog
import com.zenlafen.tasm.service.ILynxDevToolService
import lynxdevtool.ImageLoaderListener
import lynxdevtool.InspectorOwner
import lynxdevtool.LynxDevtoolCardListener
import org.json.JSONObject

@Keep
class LynxInternalDevToolService : ILynxDevToolService {

  /**
   * If the environment classes cannot be loaded, init is skipped after one log line and the caller
   * sees no error.
   */
  override fun devtoolEnvInit(ctx: Context) {
    try {
      LynxInternalDevToolEnv.init(ctx)
    } catch (e: ClassNotFoundException) {
      LLog.b(4, TAG, "devtoolEnvInit failed, " + e.message)
    } catch (e: NoClassDefFoundError) {
      LLog.b(4, TAG, "devtoolEnvInit failed, " + e.message)
    }
  }

  /**
   * The loader is passed through unchanged, null included; on a class-loading error it is never
   * stored.
   */
  override fun devtoolEnvSetDevToolLibraryLoader(loader: INativeLibraryLoader?) {
    try {
      LynxInternalDevToolEnv.setDevToolLibraryLoader(loader)
    } catch (e: ClassNotFoundException) {
      LLog.b(4, TAG, "devtoolEnvSetDevToolLibraryLoader failed, " + e.message)
    } catch (e: NoClassDefFoundError) {
      LLog.b(4, TAG, "devtoolEnvSetDevToolLibraryLoader failed, " + e.message)
    }
  }

  /**
   * On success the stored value comes straight from the environment, and defaultValue is only
   * passed along. The code falls back to defaultValue only on the two caught errors; for example,
   * defaultValue = true gives true when the classes are missing.
   */
  override fun getDevtoolBooleanEnv(key: String?, defaultValue: Boolean?): Boolean {
    try {
      return LynxInternalDevToolEnv.getDevtoolEnv(key, defaultValue)
    } catch (e: ClassNotFoundException) {
      LLog.b(4, TAG, "getDevtoolBooleanEnv failed, " + e.message)
    } catch (e: NoClassDefFoundError) {
      LLog.b(4, TAG, "getDevtoolBooleanEnv failed, " + e.message)
    }
    // If there's exception above and defaultValue is null, however the return
    // type is boolean, so just return false in this case.
    return if (defaultValue == null) false else defaultValue
  }

  /**
   * On failure each call returns a new empty LinkedHashSet, so callers get an empty set rather
   * than null.
   */
  override fun getDevtoolGroupEnv(key: String?): Set<String> {
    try {
      return LynxInternalDevToolEnv.getDevtoolEnv(key)
    } catch (e: ClassNotFoundException) {
      LLog.b(4, TAG, "getDevtoolGroupEnv failed, " + e.message)
    } catch (e: NoClassDefFoundError) {
      LLog.b(4, TAG, "getDevtoolGroupEnv failed, " + e.message)
    }
    return LinkedHashSet()
  }

  /**
   * Same fallback as the boolean read: with defaultValue = 5 and the classes missing, the result
   * is 5.
   */
  override fun getDevtoolIntEnv(key: String?, defaultValue: Int?): Int {
    try {
      return LynxInternalDevToolEnv.getDevtoolEnv(key, defaultValue)
    } catch (e: ClassNotFoundException) {
      LLog.b(4, TAG, "getDevtoolIntEnv failed, " + e.message)
    } catch (e: NoClassDefFoundError) {
      LLog.b(4, TAG, "getDevtoolIntEnv failed, " + e.message)
    }
    // If there's exception above and defaultValue is null, however the return
    // type is int, so just return 0 in this case.
    return if (defaultValue == null) 0 else defaultValue
  }

  /**
   * On failure the write is dropped after logging, so a later read returns the caller's default,
   * not this value.
   */
  override fun setDevtoolEnv(key: String?, value: Any?) {
    try {
      LynxInternalDevToolEnv.setDevtoolEnv(key, value)
    } catch (e: ClassNotFoundException) {
      LLog.b(4, TAG, "setDevtoolEnv failed, " + e.message)
    } catch (e: NoClassDefFoundError) {
      LLog.b(4, TAG, "setDevtoolEnv failed, " + e.message)
    }
  }

  /**
   * Groups are stored through the same setDevtoolEnv call as single values, with the whole set as
   * the value.
   */
  override fun setDevtoolGroupEnv(groupKey: String?, newGroupValues: Set<String?>?) {
    try {
      LynxInternalDevToolEnv.setDevtoolEnv(groupKey, newGroupValues)
    } catch (e: ClassNotFoundException) {
      LLog.b(4, TAG, "setDevtoolGroupEnv failed, " + e.message)
    } catch (e: NoClassDefFoundError) {
      LLog.b(4, TAG, "setDevtoolGroupEnv failed, " + e.message)
    }
  }

  /**
   * From here on, calls forward to LynxDevToolService.INSTANCE without the class-loading catch, so
   * any error there reaches the caller.
   */
  override fun createInspectorOwner(view: LynxView?): InspectorOwner? {
    return LynxDevToolService.INSTANCE.createInspectorOwner(view)
  }

  override fun createLogBoxProxy(devtool: LynxDevtool): ImageLoaderListener? {
    return LynxDevToolService.INSTANCE.createLogBoxProxy(devtool)
  }

  override fun getDevToolSetModuleClass(): Class<out LynxModule?>? {
    return LynxDevToolService.INSTANCE.getDevToolSetModuleClass()
  }

  override fun getDevToolWebSocketModuleClass(): Class<out LynxModule?>? {
    return LynxDevToolService.INSTANCE.getDevToolWebSocketModuleClass()
  }

  override fun getLynxTrailModule(): Class<out LynxModule?>? {
    return LynxDevToolService.INSTANCE.getLynxTrailModule()
  }

  override fun globalDebugBridgeOnPerfMetricsEvent(
    eventName: String?,
    data: JSONObject,
    instanceId: Int,
  ) {
    LynxDevToolService.INSTANCE
      .globalDebugBridgeOnPerfMetricsEvent(eventName, data, instanceId)
  }

  override fun globalDebugBridgePrepareRemoteDebug(scheme: String): Boolean {
    return LynxDevToolService.INSTANCE.globalDebugBridgePrepareRemoteDebug(scheme)
  }

  override fun globalDebugBridgeRegisterCardListener(listener: LynxDevtoolCardListener?) {
    LynxDevToolService.INSTANCE.globalDebugBridgeRegisterCardListener(listener)
  }

  override fun globalDebugBridgeSetAppInfo(
    ctx: Context?,
    appInfo: Map<String?, String?>?,
  ) {
    LynxDevToolService.INSTANCE.globalDebugBridgeSetAppInfo(ctx, appInfo)
  }

  override fun globalDebugBridgeSetContext(ctx: Context?) {
    LynxDevToolService.INSTANCE.globalDebugBridgeSetContext(ctx)
  }

  override fun globalDebugBridgeShouldPrepareRemoteDebug(url: String): Boolean {
    return LynxDevToolService.INSTANCE.globalDebugBridgeShouldPrepareRemoteDebug(url)
  }

  override fun globalDebugBridgeStartRecord() {
    LynxDevToolService.INSTANCE.globalDebugBridgeStartRecord()
  }

  override fun isDevtoolAttached(): Boolean {
    return LynxDevToolService.INSTANCE.isDevtoolAttached()
  }

  companion object {
    /**
     * Tag used by every failure log line in this class.
     */
    private const val TAG = "LynxInternalDevtoolService"

    /**
     * The instance is created on first access only; Kotlin's default lazy mode synchronizes that
     * first creation.
     */
    private val INSTANCE: LynxInternalDevToolService by
      lazy { LynxInternalDevToolService() }
  }
}
