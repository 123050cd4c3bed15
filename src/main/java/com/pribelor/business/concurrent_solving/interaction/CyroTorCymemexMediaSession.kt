/*
 * Runs an injected suspend picker so that a session performs one media pick at a time, and returns
 * the picker's PhotoCropState. For a Ready result it also stores a CymemexMediaInput built from
 * pageId, a fresh trace id, the start time and the picked media. getListener exposes that stored
 * input until the next fetch or close. close is one-way: afterwards fetchResult returns null and
 * nothing is stored.
 */
package com.pribelor.business.concurrent_solving.interaction

import app.cymemex.CymemexMediaInput
import app.cymemex.CymemexMediaSession
import photo.question.PhotoCropState
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * 职责：为单轮众包贡献收敛外部媒体选择。
 *
 * 输入：页面标识与外部媒体选择器。
 * 输出：选择器结果原样返回；TraceId 与起始时间另存于本次预览值。
 * 边界：关闭后不再返回结果也不保留预览值。
 */
class CyroTorCymemexMediaSession(
    private val pageId: String,
    private val newTraceId: () -> String = { UUID.randomUUID().toString() },
    private val now: () -> Long = System::currentTimeMillis,
    private val picker: suspend () -> PhotoCropState,
) : CymemexMediaSession {

    // This blocks a second fetchResult while the first is still suspended in the picker.
    private var picking = false
    // 预览值只保存在 session 内。
    private var pendingSession: CymemexMediaInput? = null
    // Once set this is never reset, so a closed session stays closed.
    private var closed = false

    /**
     * 选择进行中或已关闭时直接返回 null，不会同时打开两个选择器；选择器异常不会打断状态机回流。
     */
    override suspend fun fetchResult(): PhotoCropState? {
        // A blank pageId returns null, just as a closed or busy session does.
        if (closed || picking || pageId.isBlank()) return null
        picking = true
        // Cleared before picking so that a failed, cancelled or non-Ready pick leaves no input
        // from an earlier pick.
        pendingSession = null
        return try {
            // 空白 TraceId 视为放弃本轮。
            val traceId = newTraceId.invoke().takeIf { it.isNotBlank() } ?: return PhotoCropState.Idle
            // 起始时间由注入的时钟提供，session 保持可测试。
            val startedAt = now.invoke()
            val result = picker.invoke()
            // 取消协程不是业务失败；直接向上传播以保持取消语义。
            coroutineContext.ensureActive()
            // If close ran while the picker was suspended, the result is dropped and nothing is
            // stored.
            if (closed) return null
            // Only Ready results are stored. Other states are returned with getListener still
            // null.
            if (result is PhotoCropState.Ready) {
                pendingSession = CymemexMediaInput(
                    pageId = pageId,
                    traceId = traceId,
                    selectionStartedAtMillis = startedAt,
                    image = result.media,
                )
            }
            result
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch so that it is not turned into
            // Idle.
            throw e
        } catch (e: Exception) {
            // Any other picker failure becomes Idle, or null if the session was closed meanwhile.
            if (closed) null else PhotoCropState.Idle
        } finally {
            // Runs on every exit, including the early Idle return for a blank trace id, so the
            // next fetch is not blocked.
            picking = false
        }
    }

    /**
     * 关闭后不能继续暴露预览值，避免已完成轮次残留可回传媒体。
     */
    override fun close() {
        closed = true
        pendingSession = null
    }

    override fun getListener(): CymemexMediaInput? = pendingSession
}
