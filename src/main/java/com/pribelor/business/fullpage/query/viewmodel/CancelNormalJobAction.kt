/*
 * When invoked, cancels the Job that was given at construction.
 */
package com.pribelor.business.fullpage.query.viewmodel

import kotlinx.coroutines.Job

internal class CancelNormalJobAction(private val normalJob: Job) : () -> Unit {
    override fun invoke() {
        normalJob.cancel()
    }
}
