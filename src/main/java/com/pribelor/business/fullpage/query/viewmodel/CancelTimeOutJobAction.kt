/*
 * Cancels the Job stored in timeOutJob. If none has been stored yet, it does nothing and returns
 * null.
 */
package com.pribelor.business.fullpage.query.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

// 收到消息
internal class CancelTimeOutJobAction(private val timeOutJob: Ref.ObjectRef<Job?>) : () -> Unit? {
    override fun invoke(): Unit? {
        return timeOutJob.element?.cancel()
    }
}
