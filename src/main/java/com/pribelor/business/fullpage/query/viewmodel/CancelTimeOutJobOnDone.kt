/*
 * Used on the done path. It cancels the Job in timeOutJob, or returns null without effect if that
 * box is still empty.
 */
package com.pribelor.business.fullpage.query.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class CancelTimeOutJobOnDone(private val timeOutJob: Ref.ObjectRef<Job?>) : () -> Unit? {
    override fun invoke(): Unit? {
        return timeOutJob.element?.cancel()
    }
}
