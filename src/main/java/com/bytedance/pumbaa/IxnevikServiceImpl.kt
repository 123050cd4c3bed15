/*
 * Sets up a group of services from one init call. It saves the caller's getters and callbacks and
 * rebuilds the proxy, taking any missing shared helpers from the service locator. If a setting
 * allows it, it also turns on recent-event tracking. It then gives the rebuilt common proxy to
 * SignalCenter and walks every ICommonService the locator resolves, passing each kind its own mix
 * of proxy, getter and callback. The fields saved at the start are read by those branches and
 * later by the monitor's init callback. Elapsed times are taken in nanoseconds and cut to
 * milliseconds.
 */
package com.bytedance.pumbaa

import android.os.SystemClock

import com.bytedance.helios.common.utils.FixSizeLinkedList
import com.bytedance.pumbaa.api.IIxnevikService
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.base.ICommonService
import com.bytedance.pumbaa.base.InitCallback
import com.bytedance.pumbaa.base.MixinModel
import com.bytedance.pumbaa.bpea.adapter.api.IBPEAPumbaaService
import com.bytedance.pumbaa.common.business.SignalCenter
import com.bytedance.pumbaa.common.interfaces.IAppLog
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import com.bytedance.pumbaa.common.interfaces.IExceptionMonitor
import com.bytedance.pumbaa.common.interfaces.ILogger
import com.bytedance.pumbaa.common.interfaces.IStore
import com.bytedance.pumbaa.inventory.IApiCallingService
import com.bytedance.pumbaa.monitor.adapter.api.IMonitorService
import com.bytedance.pumbaa.network.adapter.api.INetworkService
import com.bytedance.pumbaa.pdp.adapter.api.IPDPIxnevikService
import com.bytedance.pumbaa.pdp.api.IPolicyDecision
import com.bytedance.pumbaa.ruler.adapter.api.IRuleEngineService
import com.bytedance.pumbaa.settings.impl.DefaultSettings
import com.bytedance.pumbaa.settings.impl.NetMonitorSettings
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl

import app.services2.ServiceLocator
import app.debug.ActivityResumeTracker
import app.debug.EventLog
import app.debug.FragmentLifecycleTracker
import app.foreground.ForegroundMonitor
import app.lifecycle.ActivityLifecycleDispatcher
import app.lifecycle.ForegroundDetector
import app.settings5.SettingsProxy
import bpea.BPEAProxy

import java.io.IOException

import config.Callbacks
import config.Getters
import config.IxnevikProxy

/**
 * Stores the state that init builds in public mutable fields, so other code can read or replace it
 * after init.
 */
@ServiceImpl
class IxnevikServiceImpl : IIxnevikService {
  var proxy: IxnevikProxy? = null
  var getters: Getters? = null
  var callbacks: Callbacks? = null

  @Throws(IOException::class)
  override fun init(
      appInfo: AppInfo,
      proxy: IxnevikProxy,
      getters: Getters?,
      callbacks: Callbacks?,
  ) {
    val beforeTime = SystemClock.elapsedRealtimeNanos()
    appInfo.toString()

    this.getters = getters
    this.callbacks = callbacks
    val commonProxy = proxy.commonProxy
    // Copies every getter and flag from the caller's common proxy unchanged. For the logger, app
    // log, event monitor, store, exception monitor and rule engine, a null value is replaced with
    // the service from the locator. The policy decision always comes from the locator. The rule
    // engine and BPEA proxies are passed through as they are.
    this.proxy =
        IxnevikProxy(
            CommonProxy(
                commonProxy.nxetinfoGetter,
                commonProxy.deviceIdGetter,
                commonProxy.userIdGetter,
                commonProxy.userRegionGetter,
                commonProxy.currentRegionGetter,
                commonProxy.regionSourceGetter,
                commonProxy.currentTimeMillisGetter,
                commonProxy.usedTime,
                commonProxy.sceneStatusGetter,
                commonProxy.installIdGetter,
                commonProxy.isLowPowerGetter,
                commonProxy.sandboxStateGetter,
                commonProxy.domainListVersion,
                commonProxy.onePartyDomainList,
                commonProxy.thirdPartyDomainList,
                commonProxy.doBeforeRegisterMelveRenInterceptor,
                commonProxy.doAfterRegisterMelveRenInterceptor,
                commonProxy.getSparkEvent,
                commonProxy.notifySpark,
                commonProxy.btmTraceGetter,
                commonProxy.logger ?: ServiceLocator.Holder.instance.getService(ILogger::class.java),
                commonProxy.appLog
                    ?: ServiceLocator.Holder.instance.getService(IAppLog::class.java),
                commonProxy.eventMonitor
                    ?: ServiceLocator.Holder.instance.getService(IEventMonitor::class.java),
                commonProxy.store ?: ServiceLocator.Holder.instance.getService(IStore::class.java),
                commonProxy.exceptionMonitor
                    ?: ServiceLocator.Holder.instance.getService(IExceptionMonitor::class.java),
                commonProxy.ruleEngine
                    ?: ServiceLocator.Holder.instance.getService(IRuleEngineService::class.java),
                ServiceLocator.Holder.instance.getService(IPolicyDecision::class.java),
                commonProxy.domainsNameListFile,
                commonProxy.domainsNameListVersionFile,
                commonProxy.enableTaskOptimization,
            ),
            proxy.ruleEngineProxy,
            proxy.bpeaProxy,
        )
    val start = SystemClock.elapsedRealtimeNanos()
    // Integer division turns nanoseconds into whole milliseconds and truncates. For example,
    // 2,700,000 ns / 1000 / 1000 gives 2 ms.
    val time = (start - beforeTime) / 1000 / 1000

    val lastProcess = EventLog.lastProcess
    val defaultSettings = DefaultSettings.netMonitorSettings

    // 最近事件记录
    val repository = SettingsProxy.settingsService
    val key = "pns_pl_net_monitor_settings"
    val default = defaultSettings
    val aClass = NetMonitorSettings::class.java
    // Reads the setting stored under this key and falls back to the built-in default. The cast
    // below throws ClassCastException if the result is not a NetMonitorSettings.
    val recentEvents = SettingsProxy.getSetting(key, aClass, default)
    val recentEventsC = recentEvents as NetMonitorSettings
    // When the setting is enabled, EventLog gets a new fixed-size list of recentEventsSize
    // entries. A fragment tracker is also added to the foreground callbacks, and an activity
    // resume tracker is registered with the lifecycle dispatcher.
    if (recentEventsC.enable) {
      val size = recentEventsC.recentEventsSize
      EventLog.recentEvents = FixSizeLinkedList(size)
      val foregroundMonitor = ForegroundMonitor
      val activityLifecycleAdapter = ForegroundDetector.adapter
      val fragmentLifecycleTracker = FragmentLifecycleTracker()
      ForegroundDetector.callbacks.add(fragmentLifecycleTracker)
      ActivityLifecycleDispatcher.registerCallbacks(ActivityResumeTracker())
    }
    // SignalCenter receives the rebuilt common proxy, with the locator fallbacks filled in, not
    // the caller's original one.
    SignalCenter.init(appInfo, this.proxy?.commonProxy)
    // Each resolved service goes to the first branch whose interface it implements. A service that
    // implements several of these interfaces is initialized only once, by the earliest matching
    // branch. A service that matches none of them is skipped.
    val services = ServiceLocator.Holder.instance.resolve(ICommonService::class.java)
    for (next in services) {
      if (next is IMonitorService) {
        val beforeInit = SystemClock.elapsedRealtimeNanos()
        // this.proxy was assigned earlier in this call, so the !! reads the common proxy that was
        // just built.
        val cp = this.proxy?.commonProxy!!
        val mainGetter = this.getters?.mainGetter
        next.init(
            appInfo,
            cp,

            mainGetter,
            object : InitCallback {
                // Runs whenever the monitor service reports that it is ready, which may be after
                // init returns. It forwards the signal to the caller's monitor callback, if one
                // was given.
                override fun onInitialized() {
                    this@IxnevikServiceImpl.callbacks?.monitorCallback?.onInitialized()
                    val afterInit = SystemClock.elapsedRealtimeNanos()
                    // This measures from before init to the moment of readiness. The time below
                    // covers only the synchronous init call.
                    val initTime = (afterInit - beforeInit) / 1000 / 1000
                }
            }
        )
        val afterTime = SystemClock.elapsedRealtimeNanos()
        val time = (afterTime - beforeInit) / 1000 / 1000
      } else if (next is INetworkService) {
        val beforeInit = SystemClock.elapsedRealtimeNanos()
        val common = this.proxy?.commonProxy!!
        val mainGetter = this.getters?.mainGetter
        // May be null when no callbacks or no network callback were given, and is passed on as is.
        val networkCallback = this.callbacks?.networkCallback;
        next.init(appInfo, common, mainGetter, networkCallback)
        val time = (SystemClock.elapsedRealtimeNanos() - beforeInit) / 1000 / 1000
      } else if (next is IRuleEngineService) {
        val beforeInit = SystemClock.elapsedRealtimeNanos()
        // Pairs the common proxy with the rule engine proxy; either side is null if this.proxy is
        // null.
        val combineCommonProxy = MixinModel(
            this.proxy?.commonProxy,
            this.proxy?.ruleEngineProxy,
        )
        val ruleEngineGetter = this.getters?.ruleEngineGetter
        next.init(appInfo, combineCommonProxy, ruleEngineGetter, null)
        val time = (SystemClock.elapsedRealtimeNanos() - beforeInit) / 1000 / 1000
      } else if (next is IBPEAPumbaaService) {
        val beforeInit = SystemClock.elapsedRealtimeNanos()
        val combineCommonProxy = MixinModel<CommonProxy, BPEAProxy>(
            this.proxy?.commonProxy,
            this.proxy?.bpeaProxy,
        )
        // Pairs the BPEA fallback getter with the BPEA getter, in that order; either side may be
        // null.
        val combineFallbackAndGetter = MixinModel(this.getters?.bpeaFallbackGetter, this.getters?.bpeaGetter)
        next.init(appInfo, combineCommonProxy, combineFallbackAndGetter, null)
        val time = (SystemClock.elapsedRealtimeNanos() - beforeInit) / 1000 / 1000
      } else if (next is IPDPIxnevikService) {
        val beforeInit = SystemClock.elapsedRealtimeNanos()
        val cp = this.proxy?.commonProxy!!
        // The PDP service receives a getter that always returns null, not one taken from getters.
        val mainGetter = {null}
        next.init(appInfo, cp, mainGetter, null)
        val time = (SystemClock.elapsedRealtimeNanos() - beforeInit) / 1000 / 1000
      } else if (next is IApiCallingService) {
        // The API-calling service is initialized only when an apiCallingGetter was supplied. The
        // getter is invoked right away, so its proxy is built during this init call.
        val getterV2 = this.getters?.apiCallingGetter
        if (getterV2 != null) {
          val cp = this.proxy?.commonProxy!!
          val proxyV2 = getterV2()
          next.init(appInfo, cp, proxyV2, null)
        }
      }
    }
    // Total time since the start of init, covering the proxy rebuild, the settings step and the
    // synchronous part of every service init.
    val c = SystemClock.elapsedRealtimeNanos() - beforeTime
    val time5 = c / 1000 / 1000
  }
}
