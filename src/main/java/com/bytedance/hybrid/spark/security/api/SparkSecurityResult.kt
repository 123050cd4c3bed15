/*
 * A result with no fields: all instances are equal with hash 0, and every action lookup yields the
 * same fixed action.
 */
package com.bytedance.hybrid.spark.security.api

class SparkSecurityResult {
        /**
         * Ignores actionType and never returns null; each call builds a new ACTION_NO action.
         */
        fun resolveAction(actionType: String): SparkSecurityAction? {

        return SparkSecurityAction(SparkSecurityAction.InnerActions.ACTION_NO)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SparkSecurityResult
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "SparkSecurityResult(shouldIntercept=false, extraData=null)"
    }
}
