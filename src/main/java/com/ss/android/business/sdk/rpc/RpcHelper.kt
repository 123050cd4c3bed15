/*
 * Configures the shared RPC client at startup and inspects each result it reports for a BaseResp.
 * init builds a config with 10-second connect, read and write timeouts, routes client logs to
 * ALog, then registers CommonRpcInterceptor and RpcResultIntercept. RpcResultIntercept pulls a
 * BaseResp out of each response and hands it, with the raw result and request, to every handler in
 * interceptors in list order.
 */
package com.ss.android.business.sdk.rpc

import android.app.Application
import app.core.base.business.rpc.intercept.CommonRpcInterceptor
import app.core.base.business.rpc.intercept.RpcRequestHook
import app.core.base.business.rpc.intercept.RpcResultHook
import com.bytedance.rpc.RpcClient
import com.bytedance.rpc.RpcConfig
import com.bytedance.rpc.log.LogLevel
import com.bytedance.rpc.log.RpcLog
import com.bytedance.rpc.transport.ResultInterceptor
import com.bytedance.rpc.transport.TransportRequest
import com.bytedance.rpc.transport.TransportResult
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.ExtensionUtils.runTask
import com.ss.android.common.utility.utils.ChannelUtils
import networkhistory.INetworkHistoryService
import service.registry.ServiceManager
import com.welsato.h.comm_base.proto.PB_Base.BaseResp
import com.ss.android.agilelogger.ALog
import java.lang.reflect.Field

object RpcHelper {
    // The session-expiry handler is the first of the first commit's RpcHandlers list.
    val interceptors: ArrayList<RpcHandler> = arrayListOf(AccountExpireHandler())


    class RpcLogger(private val app: Application): com.bytedance.rpc.log.RpcLogger {
        override fun d(tag: String, msg: CharSequence) {
            ALog.d(tag, msg.toString())
        }

        override fun e(tag: String, msg: CharSequence) {
            ALog.e(tag, msg.toString())
        }

        override fun w(tag: String, msg: CharSequence) {
            ALog.w(tag, msg.toString())
        }

        override fun isLoggable(level: LogLevel): Boolean {
            // Debuggable builds pass DEBUG and any level ranked above it; other builds pass only
            // ERROR and above.
            return if (ChannelUtils.isDebuggable(app)) {
                LogLevel.DEBUG <= level
            } else {
                LogLevel.ERROR <= level
            }
        }
    }

    fun init(application: Application) {
        // The base URL comes from the rpc.base.url setting (this machine unless a run sets it).
        val builder = RpcConfig.Builder()
        builder.baseUrl = RpcClient.getBaseUrlSetting()

        builder.connectTimeoutMillis = 10000
        builder.readTimeoutMillis = 10000
        builder.writeTimeoutMillis = 10000
        val config = builder.build()


        RpcLog.logger = RpcLogger(application)
        RpcLog.level = if (ChannelUtils.isDebuggable(application)) {
            LogLevel.DEBUG
        } else {
            LogLevel.INFO
        }
        RpcClient.init(application, config)
        RpcClient.addInterceptor(CommonRpcInterceptor())

        RpcClient.addResultInterceptor(RpcResultIntercept)


        // Only debuggable builds record requests and results in the network history service,
        // registered after the common interceptors.
        if (ChannelUtils.isDebuggable(application)) {
            //网络诊断工具
            val rpc = ServiceManager.getService(INetworkHistoryService::class.java)
            RpcClient.addInterceptor(RpcRequestHook(rpc::addRequest))
            RpcClient.addResultInterceptor(
                RpcResultHook(rpc::addResult)
            )
        }
    }

    internal object RpcResultIntercept :
        ResultInterceptor {
        override fun onResult(result: TransportResult, request: TransportRequest) {
            runTask({
                val responseData = result.responseData
                // A map response keeps the base response under the "BaseResp" key; that value is
                // round-tripped through JSON into a BaseResp object.
                val baseResp = if (responseData is Map<*, *>) {
                    val s =
                        GsonUtils.toJson(responseData["BaseResp"])
                    GsonUtils.fromJson(
                        s,
                        BaseResp::class.java
                    )
                } else {
                    // Other responses carry the base response in a "baseResp" field; a class
                    // that declares none gives null
                    val f = responseData?.let {
                        val clz = it.javaClass
                        // declaredFields lists only the class's own fields, so a baseResp
                        // inherited from a superclass is not found.
                        val f: Field? = clz.declaredFields.firstOrNull { it.name == "baseResp" }
                        f
                    }

                    f?.let {
                        // Access is forced so that a private field can still be read.
                        it.isAccessible = true
                        it.get(responseData)
                    }

                } as? BaseResp

                // Each handler is called even when baseResp is null, and also receives the raw
                // result and request.
                for (interceptor in interceptors) {
                    interceptor.handleResult(
                        baseResp,
                        result,
                        request
                    )
                }
            })
        }

    }
}
