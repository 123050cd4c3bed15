/*
 * Wraps ResultCollector.buildResult as a no-argument function that builds the combined detection
 * result from shared mutable holders: the local and server results, their arrival times, and the
 * flags for local, server and timeout.
 */
package com.ss.common.ehiphoto

import kotlin.jvm.internal.Ref

private class BuildResultAction(
    private val lResult: DetectResult.LocalResult?,
    private val localResult: Ref.ObjectRef<DetectResult.LocalResult>,
    private val serverResult: Ref.ObjectRef<DetectResult.ServerResult>,
    private val getLocalResultTime: Ref.LongRef,
    private val startTime: Long,
    private val hasGetLocal: Ref.BooleanRef,
    private val serverCropTimeOutMillSecond: Long,
    private val getServerResultTime: Ref.LongRef,
    private val hasGetServerTimeOut: Ref.BooleanRef,
    private val hasGetServer: Ref.BooleanRef
) : () -> PackPhotoDetectResult? {
    override fun invoke(): PackPhotoDetectResult? {
        // With a null lResult nothing is built and null is returned. The holders' element values
        // are read when invoke runs, not at construction, so writes made after this object is
        // created are used.
        return lResult?.let {
            ResultCollector.buildResult(
                getLocalResultTime,
                startTime,
                hasGetLocal,
                localResult,
                serverCropTimeOutMillSecond,
                getServerResultTime,
                hasGetServerTimeOut,
                hasGetServer,
                serverResult,
                lResult,
                localResult.element,
                serverResult.element,
                Pair(PackPhotoDetectResult.NotServerReason.LOCAL_NOT_PASS, "")
            )
        }
    }

}
