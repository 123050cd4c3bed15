package com.ss.android.business.sdk.rpc

import a.a.q0.n_2
import a.a.q0.r.d_2
import a.a.q0.v.k_2
import a.a.y.a.b
import android.app.Application
import app.core.base.business.rpc.intercept.BaseRespInterceptor
import app.core.base.business.rpc.intercept.CommonRpcInterceptor
import app.core.base.business.rpc.intercept.RpcRequestHook
import app.core.base.business.rpc.intercept.RpcResultHook
import app.core.base.service.network.NetworkDiagnosisService
import app.core.base.util.common.GsonUtils
import app.core.base.util.common.env.BuildEnv
import app.ui.ext.runTask
import com.bytedance.rpc.RpcClient
import com.bytedance.rpc.RpcConfig
import com.bytedance.rpc.log.LogLevel
import com.bytedance.rpc.transport.TransportRequest
import com.bytedance.rpc.transport.TransportResult
import com.welsato.h.comm_base.proto.PB_Base.BaseResp
import com.ss.android.agilelogger.ALog
import java.lang.reflect.Field

object RpcHelper {
    val interceptors: ArrayList<BaseRespInterceptor> = arrayListOf()


    class RpcLogger(private val app: Application): a.a.q0.r.c {
        override fun a(tag: String, msg: CharSequence) {
            ALog.d(tag, msg.toString())
        }

        override fun b(tag: String, msg: CharSequence) {
            ALog.e(tag, msg.toString())
        }

        override fun c(tag: String, msg: CharSequence) {
            ALog.w(tag, msg.toString())
        }

        override fun a(level: LogLevel): Boolean {
            return if (BuildEnv.instance.isDebug(app)) {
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


        d_2.b_3 = RpcLogger(application)
        d_2.a_5 = if (BuildEnv.instance.isDebug(application)) {
            LogLevel.DEBUG
        } else {
            LogLevel.INFO
        }
        RpcClient.init(application, config)
        n_2.a(CommonRpcInterceptor())

        n_2.a_5.a(RpcResultIntercept)


        if (BuildEnv.instance.isDebug(application)) {
            //网络诊断工具
            val rpc = b.b(NetworkDiagnosisService::class.java)
            n_2.a(RpcRequestHook(rpc::addRequest))
            n_2.a_5.a(
                RpcResultHook(rpc::addResult)
            )
        }
    }

    internal object RpcResultIntercept :
        k_2 {
        override fun a(result: TransportResult, request: TransportRequest) {
            runTask {
                val responseData = result.e
                val baseResp = if (responseData is Map<*, *>) {
                    val s =
                        GsonUtils.toJson(responseData["BaseResp"])
                    GsonUtils.fromJson(
                        s,
                        BaseResp::class.java
                    )
                } else {
                    // Other responses carry the base response in a "baseResp" field
                    val f = responseData?.let {
                        val clz = it.javaClass
                        val f: Field? = clz.getDeclaredField("baseResp")
                        f
                    }

                    f?.let {
                        it.isAccessible = true
                        it.get(responseData)
                    }

                } as? BaseResp

                for (interceptor in interceptors) {
                    interceptor.intercept(
                        baseResp,
                        result,
                        request
                    )
                }
            }
        }

    }
}
