/*
 * Turns a long press into an initial text selection, then lets later touch moves extend it through
 * a start or end handle. The long-press detector shares a gesture state holding the down point and
 * flags with this class. When the press fires, the commit callback selects either a locale-aware
 * word around the press or a hit-tested unit of the current text type, and stores that range.
 * onSelectionTouch compares each touch's hit range with the stored range to decide which handle to
 * drive. A failed commit and a reject both go through resetInitialSelectionGestureState, which
 * clears the range and flags and releases the intercept lock.
 */
package com.zalnovo.lynx.renderkit.internal.markdown.selection.initial

import android.view.MotionEvent
import android.view.ViewConfiguration
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.AndroidMarkdownSelectionDocument
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.CharRange
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.SelectionWordFinder
import com.zalnovo.lynx.renderkit.internal.markdown.selection.handle.AndroidMarkdownSelectionHandles
import com.zalnovo.lynx.renderkit.internal.markdown.selection.handle.support.AndroidSelectionHandleKind
import com.zalnovo.lynx.renderkit.internal.markdown.selection.initial.support.AndroidInitialSelectionTextType
import selectionhandle.SelectionHandle
import selectionhandle.measureHandle
import ui.StepListener
import java.util.Locale
import kotlin.text.n_2
import util.MathUtil

/**
 * 长按初始选区协调器。
 *
 * 它持有初始选区识别状态和 long-press detector；长按成功后记录初始选区范围，
 * 后续触摸事件据此驱动 START/END 手柄。
 *
 * 入参:
 * - owner: 宿主视图，用于读取 touch slop 和当前 locale。
 * - document: 单个文档的选区状态。
 * - handles: 选区手柄，初始选区建立后直接驱动 START/END 手柄。
 * - selectionEnabled: 交给长按识别，判断是否允许选区。
 * - requestInteractionFocus: 交给长按识别，请求交互焦点。
 * - requestSelectionFocus: 交给长按识别，请求选区焦点。
 * - cancelUpstreamTouchStream: 交给长按识别，取消上游触摸事件流。
 * - acquireParentInterceptLock: 获取父组件拦截锁。
 * - releaseParentInterceptLock: 释放父组件拦截锁。
 * - reportSelectionDragStarted: 上报选区拖拽已开始。
 * - finishSelectionDragIfNeeded: 按需结束一次选区拖拽。
 *
 * 边界:
 * - 初始选区无法建立时重置手势状态、释放拦截锁并结束选区拖拽。
 */
class AndroidMarkdownInitialSelection(
    private val owner: StepListener,
    private val document: AndroidMarkdownSelectionDocument,
    private val handles: AndroidMarkdownSelectionHandles,
    selectionEnabled: () -> Boolean,
    requestInteractionFocus: () -> Boolean,
    requestSelectionFocus: () -> Boolean,
    cancelUpstreamTouchStream: () -> Unit,
    private val acquireParentInterceptLock: () -> Unit,
    private val releaseParentInterceptLock: () -> Unit,
    private val reportSelectionDragStarted: () -> Unit,
    private val finishSelectionDragIfNeeded: () -> Unit,
) {
    /**
     * Read when the long press commits. WORD takes the word-finder path; any other value passes
     * its xMarkdownValue to both the hit test and setSelection.
     */
    var textType: AndroidInitialSelectionTextType = AndroidInitialSelectionTextType.PARAGRAPH

    /**
     * Built once from the owner's context, so the touch slop stays fixed for this object's
     * lifetime.
     */
    private val gestureState: GestureState = GestureState(ViewConfiguration.get(owner.context).scaledTouchSlop)
    /**
     * Cleared at the start of each commit and on reset, and set only after a selection succeeds.
     * While it is null, onSelectionTouch ignores every event.
     */
    private var initialRange: CharRange? = null
    private val longPressDetector: LongPressDetector = LongPressDetector(
        state = gestureState,
        document = document,
        selectionEnabled = selectionEnabled,
        requestInteractionFocus = requestInteractionFocus,
        requestSelectionFocus = requestSelectionFocus,
        cancelUpstreamTouchStream = cancelUpstreamTouchStream,
        acquireParentInterceptLock = acquireParentInterceptLock,
        commitInitialSelection = {
            initialRange = null
            val ok = if (textType == AndroidInitialSelectionTextType.WORD) {
                val x = gestureState.downX
                val y = gestureState.downY
                val doc = document.document
                var result = false
                // 命中点取不到有效字符范围时直接放弃，不再按坐标兜底选区
                var allowFallback = true
                if (doc != null) {
                    // Converts view coordinates into document coordinates and clamps negative
                    // values to 0, so a press left of or above the content still maps into the
                    // document.
                    val safeX = maxOf(0f, x - document.offsetX)
                    val safeY = maxOf(0f, y - document.offsetY)
                    val pageCount = maxOf(0, doc.pageCharCount)
                    val pt = doc.getCharRangeByPoint(safeX, safeY, 0)
                    if (pt.size >= 2) {
                        val startChar = MathUtil.clamp(pt[0], 0, pageCount)
                        // Using startChar as the lower bound keeps start <= end. A reversed or
                        // out-of-page result therefore becomes an empty range and takes the
                        // give-up branch.
                        val endChar = MathUtil.clamp(pt[1], startChar, pageCount)
                        if (startChar < endChar) {
                            // 取命中范围前后各 50 个字符作为上下文，按 locale 扩展成单词
                            val contextStart = maxOf(0, startChar - 50)
                            // For example, startChar 30, endChar 31 and pageCount 40 give a
                            // context of 0..40, because 30-50 clamps to 0 and 31+50 clamps to 40.
                            val contextEnd = minOf(pageCount, endChar + 50)
                            val contextText = doc.getContentByCharRange(contextStart, contextEnd)
                            val beforeText = doc.getContentByCharRange(contextStart, startChar)
                            val selectedText = doc.getContentByCharRange(startChar, endChar)
                            val trimmedText = n_2.a0("\n", selectedText)
                            // Continues only when the code point count equals the char range
                            // length, so char positions and the text line up one to one.
                            if (trimmedText.codePointCount(0, trimmedText.length) == endChar - startChar) {
                                // beforeText.length is counted in UTF-16 units, so idx is the
                                // hit's offset inside contextText in the units the word finder
                                // receives.
                                val idx = beforeText.length
                                val end = idx + trimmedText.length
                                // Confirms that the selected text actually sits at idx in the
                                // context. If it does not, the word path ends and the coordinate
                                // fallback runs.
                                if (end <= contextText.length && contextText.substring(idx, end) == trimmedText) {
                                    val locale = owner.resources.configuration.locales[0] ?: Locale.getDefault()
                                    val range = SelectionWordFinder.findWordRange(contextText, idx, end, locale)
                                    if (range != null) {
                                        // Maps the word bounds from UTF-16 offsets back to char
                                        // positions by counting code points. For example, a word
                                        // starting 3 code points before idx and ending 4 after it
                                        // gives realStart = startChar - 3 and realEnd = startChar
                                        // + 4.
                                        val realStart = startChar - contextText.codePointCount(range.start, idx)
                                        val realEnd = startChar + contextText.codePointCount(idx, range.end)
                                        val wordRange = CharRange(realStart, realEnd)
                                        if (document.selectRange(doc, wordRange)) {
                                            initialRange = wordRange
                                            result = true
                                        }
                                    }
                                }
                            }
                        } else {
                            allowFallback = false
                        }
                    } else {
                        allowFallback = false
                    }
                }
                // Reached when doc is null or when the word path found a valid range but could not
                // select a word. It selects at the press point with type 0 and records whatever
                // range the hit test returns.
                if (!result && allowFallback) {
                    result = document.setSelection(x, y, x, y, 0)
                    if (result) {
                        val hit = document.hitTestWithOffset(x, y, 0)
                        initialRange = hit?.range
                    }
                }
                result
            } else {
                val hit = document.hitTestWithOffset(
                    gestureState.downX,
                    gestureState.downY,
                    textType.xMarkdownValue,
                )
                val range = hit?.range
                // A null hit range short-circuits the check, so setSelection is never called when
                // no text lies under the press.
                range != null && document.setSelection(
                    gestureState.downX,
                    gestureState.downY,
                    gestureState.downX,
                    gestureState.downY,
                    textType.xMarkdownValue,
                ).also { committed ->
                    if (committed) {
                        initialRange = range
                    }
                }
            }
            if (!ok) {
                // A failed commit runs the same cleanup as a rejected press.
                resetInitialSelectionGestureState()
            }
        },
        reject = {
            resetInitialSelectionGestureState()
        },
    )

    fun resetInitialSelectionGestureState() {
        val runnable = longPressDetector.pendingRunnable
        // The queued long-press callback is removed first, so a pending press cannot commit after
        // the reset.
        longPressDetector.handler.removeCallbacks(runnable)
        // Checked before the flag is cleared below. Handles are canceled, with focus restored,
        // only if a selection was shown.
        if (gestureState.isSelectionShown) {
            handles.cancelSelection(restoreFocus = true)
        }
        initialRange = null
        gestureState.isInitialRecognized = false
        gestureState.isSelectionShown = false
        gestureState.isTracking = false
        releaseParentInterceptLock()
        finishSelectionDragIfNeeded()
    }

    /**
     * 初始选区建立后处理触摸事件。
     *
     * 入参:
     * - event: 当前触摸事件。
     *
     * 出参:
     * - 不返回值；必要时直接驱动 START/END 手柄。
     *
     * 边界:
     * - 命中点位于初始范围起点之前时创建 START 手柄，以范围终点为锚点。
     * - 命中点位于初始范围终点之后时创建 END 手柄，以范围起点为锚点。
     * - 手柄类型变化时先取消原手柄并恢复初始范围。
     */
    fun onSelectionTouch(event: MotionEvent) {
        val range = initialRange ?: return
        // Touches that hit no text are ignored, and the current handle stays as it is.
        val hitRange = document.hitTestWithOffset(event.x, event.y, 0)?.range ?: return
        // A hit that overlaps the initial range yields null. In that case any active handle is
        // canceled and the selection goes back to the initial range.
        val kind = when {
            hitRange.end <= range.start -> AndroidSelectionHandleKind.START
            hitRange.start >= range.end -> AndroidSelectionHandleKind.END
            else -> null
        }
        val current = handles.currentSession
        // When kind matches the current session's kind, including both being null, the session is
        // reused and only the move step runs.
        if (kind != current?.kind) {
            if (current != null) {
                handles.cancelSelection(restoreFocus = false)
                val doc = document.document ?: return
                // Reselects the initial range after the cancel. If the document is gone or the
                // selection fails, the event is dropped.
                if (!document.selectRange(doc, range)) return
                acquireParentInterceptLock()
            }
            if (kind != null) {
                val charIndex = if (kind == AndroidSelectionHandleKind.START) range.end else range.start
                // The new handle is tied to the event's first pointer.
                val pointerId = event.getPointerId(0)
                val handleDocument = handles.document
                val handleSize = handleDocument.handleSize
                val geometries = handleDocument.handleGeometries()
                // When no geometry matches this kind, no session is created and the event is
                // dropped.
                val geometry = geometries.firstOrNull { it.kind == kind }
                val session = if (geometry != null) {
                    val metrics = measureHandle(geometry, handleSize)
                    SelectionHandle.create(pointerId, geometry, handleSize, geometries, metrics.width, metrics.height)
                } else {
                    null
                }
                if (session == null || !handles.beginSelection(event, 0, session, charIndex, true)) return
            }
        }
        // The drag-started report runs on every event that reaches a session, not only on the
        // first one.
        val session = handles.currentSession ?: return
        reportSelectionDragStarted()
        handles.handleSelectionMove(event, 0, session, 2)
    }
}
