/*
 * Models a validator outcome as a code and a reason. Approve, reject and invalid dataflow ID each
 * use one shared instance, while every return-code result is a new object.
 */
package ttp.orbu.sdk.requestvalidator

import androidx.annotation.Keep

@Keep
sealed class OrbuResult(val code: Int, val reason: String) {

    companion object {
        /**
         * Matches the name without regard to case. Any unknown name gives REJECT, and "returncode"
         * with no code gives code -1.
         */
        fun fromName(name: String, returnCode: Int? = null): OrbuResult {
            return when (name.lowercase()) {
                "approve" -> ApproveResult.APPROVE
                "invaliddataflowid" -> InvalidDataflowResult.INVALID_DATAFLOW_ID
                "returncode" -> ReturnCodeResult(returnCode ?: -1)
                else -> {
                    RejectResult.REJECT
                }
            }
        }
    }

    class ApproveResult private constructor() : OrbuResult(0, "") {
        companion object {
            val APPROVE = ApproveResult()
        }
    }

    class RejectResult private constructor() : OrbuResult(1, "REJECTED") {
        companion object {
            val REJECT = RejectResult()
        }
    }

    class InvalidDataflowResult private constructor() : OrbuResult(2, "INVALID DATAFLOWID") {
        companion object {
            val INVALID_DATAFLOW_ID = InvalidDataflowResult()
        }
    }

    class ReturnCodeResult(returnCode: Int) : OrbuResult(returnCode, "")
}
