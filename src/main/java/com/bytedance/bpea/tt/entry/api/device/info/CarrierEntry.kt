/*
 * Wraps carrier and country reads from TelephonyManager and SubscriptionInfo so that each one runs
 * inside a CacheHelper tracker scope and a lookup in one of two shared LruCaches. Inside the cache
 * block, each read builds a CertContext with newCollectEntry, records it with MethodRecorder and
 * hands the platform getter as a lambda to BaseAuthEntry.checkAndInvoke. MCC, MNC and SIM operator
 * reads are callable classes given a scope, while the country and network reads are
 * TelephonyManager extensions that build their own tracker. startListening registers
 * SimStateReceiver once, and that receiver empties both caches.
 */
package com.bytedance.bpea.tt.entry.api.device.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.HandlerThread
import android.telephony.PhoneStateListener
import android.telephony.SubscriptionInfo
import android.telephony.TelephonyManager
import android.util.LruCache
import app.apicalling.ApiCallingTracker
import kb.CertContext
import authcontext.MethodRecorder
import certprovider.CertHolder
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.EntryCategory
import com.bytedance.bpea.entry.common.BaseAuthEntry
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.bytedance.sysoptimizer.ReceiverRegisterLancet
import receiverregister.PermissionChecker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds no instance state; the caches, the started flag and the receiver all live in the
 * companion, so they are shared by every caller in the process.
 */
class CarrierEntry {

    companion object {
        /**
         * Written only on the listener thread in startListening; keeping the reference in the
         * companion keeps the listener object reachable after that thread's setup returns.
         */
        private var phoneStateListener: CarrierStateListener? = null
        /**
         * Set to true only after receiver registration and the thread start both return, so if
         * registration throws, the flag stays false and a later startListening call tries again.
         */
        private val started = AtomicBoolean(false)
        /**
         * LruCache counts each entry as one by default, so at most 128 entries are kept and the
         * least recently used one is dropped beyond that.
         */
        internal val intCache = LruCache<String, Int>(128)
        internal val stringCache = LruCache<String, String>(128)
        /**
         * One receiver instance for the process, so the object registered in startListening is the
         * same one whose onReceive clears the caches.
         */
        private val stateReceiver: SimStateReceiver = SimStateReceiver()

        /**
         * The key includes info.hashCode(), so SubscriptionInfo objects with different hashes get
         * separate MCC entries, for example keys ending _12 and _34. The action changes to
         * bpea_invoke only if the block runs, so the scope's final action shows which path
         * produced the value.
         */
        internal class MccByPnS(private val info: SubscriptionInfo, private val cert: Cert) : (ApiCallingTracker.ApiCallingScope) -> Int {
            override fun invoke(p1: ApiCallingTracker.ApiCallingScope) = with(p1) {
                action = "bpea_cache"
                CacheHelper.cached(intCache, "SubscriptionInfo_getMcc_${info.hashCode()}", 0) {
                    action = "bpea_invoke"
                    val entry = newCollectEntry(cert, "SubscriptionInfo_getMcc", 0)
                    MethodRecorder.record(entry, "android/telephony/SubscriptionInfo", "getMcc()I", null)
                    BaseAuthEntry.checkAndInvoke(entry) { info.mcc }
                }
            }
        }

        internal class MncByPnS(private val info: SubscriptionInfo, private val cert: Cert) : (ApiCallingTracker.ApiCallingScope) -> Int {
            override fun invoke(p1: ApiCallingTracker.ApiCallingScope) = with(p1) {
                action = "bpea_cache"
                CacheHelper.cached(intCache, "SubscriptionInfo_getMnc_${info.hashCode()}", 0) {
                    action = "bpea_invoke"
                    val entry = newCollectEntry(cert, "SubscriptionInfo_getMnc", 0)
                    MethodRecorder.record(entry, "android/telephony/SubscriptionInfo", "getMnc()I", null)
                    BaseAuthEntry.checkAndInvoke(entry) { info.mnc }
                }
            }
        }

        /**
         * Unlike the MCC and MNC keys, this key is a fixed string, so every TelephonyManager
         * passed in reads and writes the same stringCache entry.
         */
        internal class SimOperatorByPnS(private val manager: TelephonyManager, private val cert: Cert) : (ApiCallingTracker.ApiCallingScope) -> String {
            override fun invoke(p1: ApiCallingTracker.ApiCallingScope) = with(p1) {
                action = "bpea_cache"
                CacheHelper.cached(stringCache, "TelephonyManager_getSimOperator", "") {
                    action = "bpea_invoke"
                    val entry = newCollectEntry(cert, "TelephonyManager_getSimOperator", 100917)
                    MethodRecorder.record(entry, "android/telephony/TelephonyManager", "getSimOperator()Ljava/lang/String;", null)
                    BaseAuthEntry.checkAndInvoke(entry) { manager.simOperator }
                }
            }
        }

        internal class SimOperatorNameByPnS(private val manager: TelephonyManager, private val cert: Cert) : (ApiCallingTracker.ApiCallingScope) -> String {
            override fun invoke(p1: ApiCallingTracker.ApiCallingScope) = with(p1) {
                action = "bpea_cache"
                CacheHelper.cached(stringCache, "TelephonyManager_getSimOperatorName", "") {
                    action = "bpea_invoke"
                    val entry = newCollectEntry(cert, "TelephonyManager_getSimOperatorName", 100918)
                    MethodRecorder.record(entry, "android/telephony/TelephonyManager", "getSimOperatorName()Ljava/lang/String;", null)
                    BaseAuthEntry.checkAndInvoke(entry) { manager.simOperatorName }
                }
            }
        }

        /**
         * Accepts only a non-empty String: "460" gives true, while "", null or the Int 460 give
         * false.
         */
        class NonEmptyStringCheck : (Any?) -> Boolean {
            override fun invoke(p1: Any?) = p1 is String && p1.length > 0
        }

        /**
         * Accepts only an Int other than zero: 310 gives true, while 0, null or the String "310"
         * give false.
         */
        class NonZeroIntegerCheck : (Any?) -> Boolean {
            override fun invoke(p1: Any?) = p1 is Int && p1 != 0
        }

        /**
         * CertHolder.cert is read once per call, so the tracker and the CertContext for this read
         * use the same Cert even if the holder changes during the call.
         */
        fun TelephonyManager.getNetworkCountryIsoByPnS(): String {
            val cert = CertHolder.cert
            return CacheHelper.tracker(2802, cert).track {
                it.action = "bpea_cache"
                CacheHelper.cached(stringCache, "TelephonyManager_getNetworkCountryIso", "") {
                    // Overwrites the bpea_cache action only when the block runs, so a tracker
                    // scope that ends with bpea_cache did not call the platform getter.
                    it.action = "bpea_invoke"
                    val entry = newCollectEntry(cert, "TelephonyManager_getNetworkCountryIso", 100921)
                    MethodRecorder.record(entry, "android/telephony/TelephonyManager", "getNetworkCountryIso()Ljava/lang/String;", null)
                    BaseAuthEntry.checkAndInvoke(entry) { networkCountryIso }
                }
            }
        }

        /**
         * Same steps as getNetworkCountryIsoByPnS with tracker id 2799, code 100919 and a fixed
         * key, so all TelephonyManager receivers share one cached network operator.
         */
        fun TelephonyManager.getNetworkOperatorByPnS(): String {
            val cert = CertHolder.cert
            return CacheHelper.tracker(2799, cert).track {
                it.action = "bpea_cache"
                CacheHelper.cached(stringCache, "TelephonyManager_getNetworkOperator", "") {
                    it.action = "bpea_invoke"
                    val entry = newCollectEntry(cert, "TelephonyManager_getNetworkOperator", 100919)
                    MethodRecorder.record(entry, "android/telephony/TelephonyManager", "getNetworkOperator()Ljava/lang/String;", null)
                    BaseAuthEntry.checkAndInvoke(entry) { networkOperator }
                }
            }
        }

        /**
         * Same steps again with tracker id 2803 and code 100920, cached under its own fixed key.
         */
        fun TelephonyManager.getNetworkOperatorNameByPnS(): String {
            val cert = CertHolder.cert
            return CacheHelper.tracker(2803, cert).track {
                it.action = "bpea_cache"
                CacheHelper.cached(stringCache, "TelephonyManager_getNetworkOperatorName", "") {
                    it.action = "bpea_invoke"
                    val entry = newCollectEntry(cert, "TelephonyManager_getNetworkOperatorName", 100920)
                    MethodRecorder.record(entry, "android/telephony/TelephonyManager", "getNetworkOperatorName()Ljava/lang/String;", null)
                    BaseAuthEntry.checkAndInvoke(entry) { networkOperatorName }
                }
            }
        }

        /**
         * Same steps with tracker id 2921 and code 100922; the SIM country value shares
         * stringCache with the network values but not their key.
         */
        fun TelephonyManager.getSimCountryIsoByPnS(): String {
            val cert = CertHolder.cert
            return CacheHelper.tracker(2921, cert).track {
                it.action = "bpea_cache"
                CacheHelper.cached(stringCache, "TelephonyManager_getSimCountryIso", "") {
                    it.action = "bpea_invoke"
                    val entry = newCollectEntry(cert, "TelephonyManager_getSimCountryIso", 100922)
                    MethodRecorder.record(entry, "android/telephony/TelephonyManager", "getSimCountryIso()Ljava/lang/String;", null)
                    BaseAuthEntry.checkAndInvoke(entry) { simCountryIso }
                }
            }
        }

        /**
         * Every carrier read passes the same tag array, category and "Collect" label, so only the
         * name and code tell entries apart; MCC and MNC both pass 0 as the code.
         */
        fun newCollectEntry(cert: Cert, name: String, code: Int): CertContext {
            return CertContext(
                cert, name, arrayOf("country/carrier"), EntryCategory.BPEA_ENTRY.type, "Collect", code
            )
        }

        /**
         * Registers the receiver on the calling thread, then starts a HandlerThread whose listener
         * setup runs later, so that setup may not have finished when this method returns. Any
         * Throwable, including one rethrown by registerStateReceiver, is swallowed here.
         */
        fun startListening(context: Context) {
            try {
                if (!started.get()) {
                    val filter = IntentFilter()
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                    filter.addAction("android.intent.action.SERVICE_STATE")
                    filter.addAction("android.intent.action.SIM_STATE_CHANGED")
                    registerStateReceiver(context, stateReceiver, filter)
                    object : HandlerThread("BPEACacheUpdateThread") {
                        // Runs on the new thread once its Looper exists, so the listener is built
                        // there rather than on the caller's thread; failures are only printed and
                        // do not change started.
                        override fun onLooperPrepared() {
                            try {
                                val info = CarrierStateListener()
                                phoneStateListener = info
                                val service = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                                // LISTEN_USER_MOBILE_DATA_STATE exists from API 28, so older
                                // devices listen only for data connection and service state.
                                val event: Int = if (Build.VERSION.SDK_INT >= 28) {
                                    PhoneStateListener.LISTEN_USER_MOBILE_DATA_STATE or PhoneStateListener.LISTEN_DATA_CONNECTION_STATE or PhoneStateListener.LISTEN_SERVICE_STATE
                                } else {
                                    PhoneStateListener.LISTEN_DATA_CONNECTION_STATE or PhoneStateListener.LISTEN_SERVICE_STATE
                                }
                                service.listen(
                                    info, event
                                )
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }.start()
                    started.set(true)
                    started.get()
                }
            } catch (e: Throwable) {
            }
        }

        /**
         * Chooses among four registrations: the proxy handler when neither doRegisterHandler nor
         * isAsync holds and the register handler needs to hook the filter; direct registration
         * when those two are false and no hook is needed; sReceiverHandler otherwise; and, after
         * an Exception, ReceiverRegisterCrashOptimizer.registerReceiver when fixedOpen is true.
         */
        fun registerStateReceiver(context: Context, receiver: SimStateReceiver, filter: IntentFilter) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                ReceiverRegisterCrashOptimizer.doHWReceiverFix()
            }
            try {
                if (!ReceiverRegisterCrashOptimizer.doRegisterHandler() && !ReceiverRegisterCrashOptimizer.isAsync(filter)) {
                    if (ReceiverRegisterCrashOptimizer.getReceiverRegisterHandler() != null && ReceiverRegisterCrashOptimizer.getReceiverRegisterHandler()
                            .needHookFilter(filter)
                    ) {
                        // The init call comes before sProxyHandler is read, and initHandler
                        // likewise comes before sReceiverHandler below.
                        ReceiverRegisterLancet.initProxyHandler()
                        PermissionChecker.registerWithHandler(
                            context, receiver, filter, null, ReceiverRegisterLancet.sProxyHandler, 2
                        )
                        return
                    }
                    PermissionChecker.registerDirect(context, receiver, filter)
                    return
                }
                ReceiverRegisterLancet.initHandler()
                PermissionChecker.registerWithHandler(
                    context, receiver, filter, null, ReceiverRegisterLancet.sReceiverHandler, 2
                )
                return
            } catch (e: Exception) {
                // With fixedOpen false the exception goes back to startListening, which swallows
                // it and leaves started false.
                if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    throw e
                }
                ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter)
                return
            }
        }
    }

    class SimStateReceiver : BroadcastReceiver() {
        /**
         * Eviction runs for every delivered intent, whatever its action and whether or not it is
         * the initial sticky broadcast, so each change the startListening filter lets through
         * clears both caches.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action
            isInitialStickyBroadcast
            // Carrier or connectivity state changed: drop all cached values.
            intCache.evictAll()
            stringCache.evictAll()
        }
    }
}
