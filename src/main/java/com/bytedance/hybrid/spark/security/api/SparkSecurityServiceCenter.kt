/*
 * Routes security checks made on one shared proxy to the service instances registered for them.
 * Callers get the proxy from protocol() and call a SparkSecurityServiceProtocol method with a
 * SparkSecurityEvent as its first argument. The invocation handler finds services by the interface
 * that declares the called method. It runs every non-interceptable service for that interface,
 * then the dynamic rule handler if one is set, then the single interceptable service, whose
 * SparkSecurityResult is returned. Registration writes into concurrent maps that the handler reads
 * on every call, and the enable flag turns all dispatch off.
 */
package com.bytedance.hybrid.spark.security.api

import android.util.AndroidRuntimeException
import androidx.annotation.Keep
import com.bytedance.hybrid.spark.security.api.protocols.DynamicRuleHandler
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityService
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityServiceProtocol
import executor.executeSync
import report.AbTestSetting
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

@Keep
object SparkSecurityServiceCenter {

    /**
     * Set through setDynamicHandler and read on each proxy call; while null, the dynamic step is
     * skipped.
     */
    private var dynamicHandler: DynamicRuleHandler? = null
    fun getDynamicHandler() = dynamicHandler

    /**
     * Read at the start of every proxy call; when false, the call returns null before the event is
     * checked or any service runs.
     */
    @Volatile
    var enable: Boolean = true

    /**
     * Turns a called method name into the API name passed to DynamicRuleHandler.handle, so
     * "handleWillModifyNetworkResponseWithEvent" is sent as "handleWillReturnNetworkResponse";
     * names not listed pass through unchanged.
     */
    @JvmField
    val dynamicApiNameMapper = mapOf(
        "handleWillModifyNetworkResponseWithEvent" to "handleWillReturnNetworkResponse"
    )

    private val handler = SparkSecurityInvocationHandler

    /**
     * The proxy implements only SparkSecurityServiceProtocol, and any call on it, through
     * whichever super-interface it is viewed as, lands in the handler object.
     */
    private val innerProtocol: SparkSecurityService = Proxy.newProxyInstance(
        SparkSecurityServiceProtocol::class.java.classLoader,
        arrayOf(SparkSecurityServiceProtocol::class.java),
        handler
    ) as SparkSecurityServiceProtocol
    /**
     * Holds any number of non-interceptable services per interface; each set is backed by a
     * ConcurrentHashMap, so services can be added or removed while the handler iterates the set.
     */
    @JvmField
    val serviceMapList = ConcurrentHashMap<Class<out SparkSecurityService>, MutableSet<SparkSecurityService>>()
    /**
     * Holds at most one interceptable service per interface; its result is the only one the proxy
     * returns.
     */
    @JvmField
    val interceptableServiceMap = ConcurrentHashMap<Class<out SparkSecurityService>, SparkSecurityService>()

    var reportHelper: AbTestSetting?
        get() = null
        set(value) {}

    /**
     * The cast is unchecked: E must be SparkSecurityServiceProtocol or one of its
     * super-interfaces, or a ClassCastException appears where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <E: SparkSecurityService>protocol() = innerProtocol as E

    fun handleSparkSecurityAsyncResult(result: SparkSecurityResult) {

    }

    /**
     * Accepts only types between SparkSecurityService and SparkSecurityServiceProtocol in the
     * hierarchy, the only keys the handler's declaringClass lookup can produce;
     * SparkSecurityServiceProtocol itself passes, while a class implementing it fails the second
     * check.
     */
    private fun checkServiceClazz(serviceClazz: Class<out SparkSecurityService>) {
        if (!SparkSecurityService::class.java.isAssignableFrom(serviceClazz)) {
            throw IllegalArgumentException("not assignable from SparkSecurityService")
        }

        if (!serviceClazz.isAssignableFrom(SparkSecurityServiceProtocol::class.java)) {
            throw IllegalArgumentException("not required service instance")
        }
    }

    private fun checkServiceMatch(serviceClazz: Class<out SparkSecurityService>, serviceProtocol: SparkSecurityService) {
        checkServiceClazz(serviceClazz)

        // Ensures that method.invoke, given a Method of this interface, can be called on the
        // instance.
        if (!serviceClazz.isAssignableFrom(serviceProtocol::class.java)){
            throw IllegalArgumentException("unmatched clazz and instance")
        }
    }

    fun registerService(
        serviceClazz: Class<out SparkSecurityService>,
        serviceProtocol: SparkSecurityService
    ) {
        checkServiceMatch(serviceClazz, serviceProtocol)

        // An interceptable service claims the single slot; two interceptable services under one
        // interface keep the first and only print a stack trace for the second, without throwing.
        if (serviceProtocol.interceptable()) {
            if (interceptableServiceMap.containsKey(serviceClazz)) {
                AndroidRuntimeException("The corresponding key is already registered, the value is ${serviceProtocol::class.java.name}.").printStackTrace()
            } else {
                interceptableServiceMap[serviceClazz] = serviceProtocol
            }
        } else {
            // Re-adding an equal instance leaves the set unchanged.
            val serviceList = serviceMapList.getOrPut(serviceClazz) {
                Collections.newSetFromMap(ConcurrentHashMap())
            }
            serviceList.add(serviceProtocol)
        }
    }

    fun setDynamicHandler(dynamicHandler: DynamicRuleHandler?) {
        this.dynamicHandler = dynamicHandler
    }

    fun unregisterService(
        serviceClazz: Class<out SparkSecurityService>,
        serviceProtocol: SparkSecurityService
    ) {
        checkServiceMatch(serviceClazz, serviceProtocol)

        if (serviceProtocol.interceptable()) {
            // Two-argument remove deletes only when this exact instance is stored, so
            // unregistering a rejected duplicate leaves the registered one in place.
            interceptableServiceMap.remove(serviceClazz, serviceProtocol)
        }

        // Runs for both kinds of service; if the interface had no set, getOrPut leaves an empty
        // one behind.
        val serviceList =  serviceMapList.getOrPut(serviceClazz) {
            Collections.newSetFromMap(ConcurrentHashMap())
        }
        serviceList.remove(serviceProtocol)
    }

    /**
     * Keeps no state of its own; each call reads the center's flag, maps and dynamic handler
     * afresh.
     */
    private object SparkSecurityInvocationHandler: InvocationHandler {

        override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
            method.name
            if (!enable) {
                method.name
                return null
            }

            val start = System.nanoTime()
            var haveDynamicHandler = false
            var result: SparkSecurityResult? = null
            lateinit var sparkEvent: SparkSecurityEvent

            try {
                // A call with no arguments, or without an event first, throws here; the outer
                // catch takes the exception, so no service runs and null is returned.
                val event = args?.get(0) as? SparkSecurityEvent
                if (event == null) {
                    val e = IllegalArgumentException("unexpected argument")
                    method.name
                    e.message
                    throw e
                }
                sparkEvent = event

                // The key is the interface that declares the method, so a method inherited from a
                // parent interface only reaches services registered under that parent.
                serviceMapList[method.declaringClass]?.forEach {// non-interceptable services run first
                    method.name
                    try {
                        val startTime = System.nanoTime()
                        // This local shadows the outer result, so these services never shape the
                        // return value; catching per service lets the rest still run after one
                        // throws.
                        val result = (method.invoke(it, *(args?: emptyArray<Any>()))) as? SparkSecurityResult
                        // Gives elapsed nanoseconds as milliseconds with two decimals, e.g.
                        // 2,345,678 ns becomes "2.35".
                        String.format("%.2f", (System.nanoTime() - startTime) / 1000000.0)
                        method.name
                        Objects.toString(sparkEvent.source)
                        Objects.toString(sparkEvent.target)
                        Objects.toString(sparkEvent.channel)
                        reportHelper
                        method.name
                    } catch (invocationTargetException: InvocationTargetException) {
                        reportHelper
                        method.name
                        invocationTargetException.targetException.message
                    } catch (e: Throwable) {
                        reportHelper
                        method.name
                        e.message
                    }
                }

                var dynamicResult: DynamicSparkSecurityResult? = null
                // runCatching keeps a failure inside the dynamic handler from stopping the
                // interceptable step that follows.
                getDynamicHandler()?.let {
                    runCatching {
                        executeSync {
                            val api = dynamicApiNameMapper[method.name] ?: method.name
                            dynamicResult = it.handle(api, sparkEvent)
                            result = null
                            haveDynamicHandler = false
                            method.declaringClass?.let { clazz ->
                                val action = result?.resolveAction(clazz.simpleName)
                                if (action?.action == SparkSecurityAction.InnerActions.ACTION_UNKNOWN) {
                                    dynamicResult
                                }
                            }
                            if (result != null) {
                                dynamicResult
                            }
                        }
                        method.name
                        Objects.toString(sparkEvent.source)
                        Objects.toString(sparkEvent.target)
                        Objects.toString(sparkEvent.channel)
                        if (haveDynamicHandler) reportHelper
                        dynamicResult
                    }.onFailure { e ->
                        method.name
                        e.message
                    }
                }
                dynamicResult

                // Uses the same declaringClass key; with no interceptable service registered,
                // result stays null.
                interceptableServiceMap[method.declaringClass]?.let {// the interceptable service gives the final result
                    try {
                        val startTime = System.nanoTime()
                        // The safe cast turns a return value that is not a SparkSecurityResult
                        // into null, so the proxy returns null as well.
                        val handlerResult = (method.invoke(it, *(args?: emptyArray<Any>()))) as? SparkSecurityResult
                        result = handlerResult
                        handlerResult?.resolveAction(method.declaringClass.simpleName)
                        String.format("%.2f", (System.nanoTime() - startTime) / 1000000.0)
                        method.name
                        Objects.toString(sparkEvent.source)
                        Objects.toString(sparkEvent.target)
                        Objects.toString(sparkEvent.channel)
                        reportHelper
                        method.name
                    } catch (invocationTargetException: InvocationTargetException) {
                        reportHelper
                        method.name
                        invocationTargetException.targetException.message
                    } catch (e: Throwable) {
                        reportHelper
                        method.name
                        e.message
                    }
                }
            } catch (invocationTargetException: InvocationTargetException) {
                reportHelper
                invocationTargetException.targetException.message
            } catch (e: Throwable) {
                reportHelper
                e.message
            }

            String.format("%.2f", (System.nanoTime() - start) / 1000000.0)
            reportHelper

            // Non-null only when the interceptable service ran and returned a SparkSecurityResult.
            return result
        }
    }

}
