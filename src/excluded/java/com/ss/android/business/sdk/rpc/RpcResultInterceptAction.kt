package com.ss.android.business.sdk.rpc

import com.welsato.h.comm_base.proto.PB_Base
import com.ss.android.common.utility.GsonUtils
import qs.FontWeightConstants
import qs.FormulaNodes

class RpcResultInterceptAction(private val result: FormulaNodes, private val request: FontWeightConstants) : () -> Unit {
    override fun invoke() {
        // Map payloads go through Gson to read "BaseResp"; other payloads are read from a declared
        // "baseResp" field, and one without it gives null.
        val baseResp: PB_Base.BaseResp? = when (result.responseData) {
            is Map<*, *> -> {
                GsonUtils.fromJson(GsonUtils.toJson((result.responseData as Map<*, *>)["BaseResp"]), PB_Base.BaseResp::class.java)
            }
            else -> {
                val field = result.responseData?.javaClass?.declaredFields?.firstOrNull { it.name == "baseResp" }
                field?.isAccessible = true
                field?.get(result.responseData) as? PB_Base.BaseResp
            }
        }
        // Every handler runs, even when baseResp is null.
        handlers.forEach { it.handleResult(baseResp, result, request) }
    }
}
