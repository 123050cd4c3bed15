/*
 * A callback of the same shape as UpdateRightTextStatusAction that does nothing when invoked.
 */
package com.ss.android.business.ddl

object UpdateRightTextStatusNoop : () -> Unit {
    override fun invoke() {

    }
}
