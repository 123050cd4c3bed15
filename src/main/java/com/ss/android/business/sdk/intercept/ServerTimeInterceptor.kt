/*
 * Measures how long the rest of the interceptor chain takes for each request. When the response
 * has a usable X-H-Server-Time header, it lowers ServerTimeCalibrator.minRequestCost to that
 * duration, so the shared value only ever shrinks toward the fastest such request. The response
 * itself is returned unchanged.
 */
package com.ss.android.business.sdk.intercept

import android.os.SystemClock
import com.bytedance.retrofit2.SsResponse
import servertime.ServerTimeCalibrator
import network.intercept.Interceptor
import network.intercept.RealInterceptorChain

/**
 * 读取响应头 X-H-Server-Time，记录带有效服务端时间的请求的最短耗时
 */
class ServerTimeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        // The elapsed time is taken with elapsedRealtime before and after proceed, so it covers
        // every later interceptor and the network round trip.
        val start = SystemClock.elapsedRealtime()
        chain as RealInterceptorChain

        val response = chain.proceed(chain.request)
        val end = SystemClock.elapsedRealtime()
        for (header in response.raw.headers) {
            // The header name is matched without regard to case. Only the first matching header is
            // checked, because the loop breaks even when that header's value cannot be parsed.
            if (header?.name.equals("X-H-Server-Time", true)) {
                // the first 13 characters hold the millisecond timestamp
                val serverTs = header?.value?.takeIf { it.length >= 13 }?.substring(0, 13)?.toLongOrNull()
                if (serverTs != null) {
                    val requestCostTime = end - start
                    // A duration is kept only if it is strictly shorter than the stored minimum;
                    // ties and slower requests leave it as it is.
                    if (requestCostTime < ServerTimeCalibrator.minRequestCost) {
                        ServerTimeCalibrator.minRequestCost = requestCostTime
                    }
                }
                break
            }
        }
        return response
    }
}
