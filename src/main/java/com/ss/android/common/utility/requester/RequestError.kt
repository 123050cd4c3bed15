/*
 * Models request failures as three closed cases, and each case's describe() delegates to
 * ErrorFormatter so all text is built in one place.
 */
package com.ss.android.common.utility.requester

import com.bytedance.rpc.RpcException

sealed interface RequestError {
    data class Rpc(val exception: RpcException) : RequestError {
        override fun describe(): String {
            return ErrorFormatter.format(this)
        }
    }

    data class Custom(val msg: String, val extra : Any?) : RequestError {
        override fun describe(): String {
            return ErrorFormatter.format(this)
        }
    }

    data class BizCode(val code : Int, val msg : String?) : RequestError {
        override fun describe(): String {
            return ErrorFormatter.format(this)
        }
    }

    fun describe(): String

    object ErrorFormatter {
        /**
         * The when has no else branch, so a new RequestError case must add one here. Custom.extra
         * is never printed, and a null message prints as "null".
         */
        fun format(error: RequestError): String =
            when (error) {
                is Rpc -> "[Rpc] ${error.exception.message}"
                is Custom -> "[Custom] ${error.msg}"
                is BizCode -> "[BizCode] ${error.code} ${error.msg}"
            }
    }
}
