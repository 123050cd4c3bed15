package com.ss.android.business.sdk.intercept

import android.os.SystemClock
import com.bytedance.retrofit2.l0_2
import servertime.ServerTimeCalibrator
import network.intercept.a_2

/**
 * 读取响应头 X-H-Server-Time，记录带有效服务端时间的请求的最短耗时
 */
class ServerTimeInterceptor : a_2 {
    override fun intercept(chain: a_2.a_3): l0_2<*> {
        // Taken before proceeding, so the cost covers the whole downstream chain.
        val start = SystemClock.elapsedRealtime()
        chain as zr.b_2

        val response = chain.a(chain.c)
        val end = SystemClock.elapsedRealtime()
        // Only the first X-H-Server-Time header is checked; the loop stops even when its value is
        // unusable.
        for (header in response.a.d) {
            if (header?.a.equals("X-H-Server-Time", true)) {
                // the first 13 characters hold the millisecond timestamp
                val serverTs = header?.b?.takeIf { it.length >= 13 }?.substring(0, 13)?.toLongOrNull()
                if (serverTs != null) {
                    val requestCostTime = end - start
                    // minRequestCost only ever decreases.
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
