/*
 * A do-nothing singleton, usable wherever a () -> Unit argument is needed.
 */
package com.ss.android.business.takephoto

// ImageProcessAttempt 的空 lambda
internal object ImageProcessAttemptLambda1 : () -> Unit {
    override fun invoke() = invokeUnit()

    fun invokeUnit() {}
}
