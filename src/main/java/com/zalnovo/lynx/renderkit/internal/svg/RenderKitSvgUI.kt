/*
 * Renders an SVG source string to a bitmap in an ImageView, and shows a selectable TextView with
 * the source text when rendering fails. A source prop or a change in the root view's size calls
 * scheduleRender. scheduleRender checks the byte budget and the binding, scales the raster down,
 * and hands the UTF-8 bytes to an SvgRenderTask on one executor shared by all instances. The
 * rendering flag, a per-render cancel flag and the version counter keep at most one render started
 * per view at a time. Failures go through showRenderError, which also sends an error custom event.
 * The invoker and props setter classes route method names and prop keys into this UI.
 */
package com.zalnovo.lynx.renderkit.internal.svg

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.HostServices
import com.zalnovo.lynx.renderkit.internal.preview.DiagramSnapshot
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.LynxUIMethod
import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.zenlafen.tasm.behavior.ui.`LynxUI$$PropsSetter`
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker
import com.zenlafen.tasm.event.LynxCustomEvent
import io.github.pelrivex.renderkit.resvg.RenderKitResvg
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.sqrt
import telemetry.TelemetryContext
import telemetry.TelemetryFeature
import telemetry.TelemetryLogger

/** Single-entry SVG renderer with a versioned one-bitmap cache. */
class RenderKitSvgUI(context: LynxContext, val services: HostServices) : LynxUI<View>(context) {
    var source = ""
    /**
     * Grows on every new source and on destroy, and each render task is given the value current
     * when it was scheduled.
     */
    var version = 0
    var destroyed = false
    /**
     * True once a task has been handed to the executor, so scheduleRender will not start a second
     * one meanwhile.
     */
    var rendering = false
    /**
     * Set when the same source is applied again, so the next scheduleRender renders even if the
     * size is unchanged.
     */
    var pendingRedraw = false
    /**
     * Size used by the last scheduled render; setSource sets lastWidth to 0 so the next call is
     * treated as a new layout.
     */
    var lastWidth = 0
    var lastHeight = 0
    var cachedBitmap: Bitmap? = null
    /**
     * Passed to the render task as compatibleBase, together with cachedBitmap, only when the size
     * is unchanged, and cleared on a new source.
     */
    var renderedSource: String? = null
    var cancelFlag: AtomicBoolean? = null
    var snapshotRequested = false

    override fun createView(context: Context?): View {
        val root = FrameLayout(context ?: mContext)
        // The shared component callbacks are registered only once.
        synchronized(SvgImageReuse) {
            // The flag lives on the shared SvgImageReuse, so only the first view created registers
            // SvgImageReuseCallbacks on the application context.
            if (!SvgImageReuse.callbacksRegistered) {
                SvgImageReuse.callbacksRegistered = true
                root.context.applicationContext.registerComponentCallbacks(SvgImageReuseCallbacks())
            }
        }
        // Child order matters: index 0 is the ImageView and index 1 the fallback TextView, and the
        // other methods reach them by these indexes.
        root.addView(ImageView(root.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(TextView(root.context).apply {
            gravity = Gravity.START
            setTextIsSelectable(true); visibility = View.GONE
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.contentDescription = "SVG diagram"
        // Reacts only to size changes, so a move that keeps the width and height does not
        // re-render.
        root.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) scheduleRender()
        }
        return root
    }

    /**
     * Cancels the current render and bumps version before releasing the image; after this,
     * scheduleRender returns at once because destroyed is true.
     */
    override fun destroy() {
        destroyed = true
        cancelFlag?.set(true)
        version += 1
        val image = (mView as FrameLayout).getChildAt(0) as ImageView
        image.setImageDrawable(null)
        cachedBitmap = null
        super.destroy()
    }

    /**
     * Clears the bitmap, shows the source as fallback text, logs telemetry and emits an error
     * event; a supplied report is used in place of the code-based one.
     */
    fun showRenderError(code: Int, message: String?, stage: String, report: ErrorReport?) {
        val image = (mView as FrameLayout).getChildAt(0) as ImageView
        image.setImageDrawable(null)
        cachedBitmap = null
        fallbackTextView.apply {
            // Cap the fallback text without splitting a surrogate pair.
            text = if (source.length > 32768) {
                // If index 32766 holds a high surrogate, only 32766 chars are kept so the pair is
                // not cut in half; otherwise 32767 are kept, and then an ellipsis is added.
                source.substring(0, if (Character.isHighSurrogate(source[32766])) 32766 else 32767) + "\u2026"
            } else {
                source
            }
            visibility = if (source.isEmpty()) View.GONE else View.VISIBLE
        }
        TelemetryLogger.logEvent(TelemetryContext(TelemetryFeature.SVG, services), "svg-render-failed", mapOf("status" to stage, "code" to code), "page", "resvg")
        // Without a report, the code picks the kind: 1 is input, 5 is host, 6 is sdk, and any
        // other code is dependency.
        val failure = (report ?: ErrorReport("svg", "render", when (code) {
            1 -> "input"
            5 -> "host"
            6 -> "sdk"
            else -> "dependency"
        }, message = message)).toEventMap(code, "source_fallback")
        mContext.eventEmitter.sendCustomEvent(LynxCustomEvent(sign, "error", failure))
    }

    /**
     * It returns early when destroyed, unsized, already rendering, or when the size is unchanged
     * and no redraw is pending.
     */
    fun scheduleRender() {
        if (destroyed || (mView as FrameLayout).width <= 0 || mView.height <= 0) return
        if (rendering) {
            // A size change during a render only sets the cancel flag; the new size is not
            // scheduled in this call.
            if (lastWidth != mView.width || lastHeight != mView.height) cancelFlag?.set(true)
            return
        }
        val sameLayout = lastWidth == mView.width && lastHeight == mView.height
        if (sameLayout && !pendingRedraw) return
        // The previous source and bitmap are offered for reuse only when the raster size is
        // unchanged.
        val compatibleBase = if (sameLayout) renderedSource else null
        val baseBitmap = if (sameLayout) cachedBitmap else null
        pendingRedraw = false
        lastWidth = mView.width
        lastHeight = mView.height
        // On a size change, the old bitmap is removed from both the view and the cache.
        if (!sameLayout) { (mView as FrameLayout).getChildAt(0).let { (it as ImageView).setImageDrawable(null) }; cachedBitmap = null }
        fallbackTextView.visibility = View.GONE
        if (source.isEmpty()) return
        val bytes = source.toByteArray(Charsets.UTF_8)
        // The budget counts UTF-8 bytes, not chars, so text with multibyte characters reaches the
        // 262,144-byte limit sooner.
        if (bytes.size > 262_144) { showRenderError(1, "SVG render budget was exceeded.", "budget", null); return }
        if (!RenderKitResvg.isAvailable()) { showRenderError(5, "SVG renderer is unavailable.", "binding", null); return }
        require(lastWidth > 0 && lastHeight > 0)
        // Limit the raster to 2048 px per side and 3,145,728 pixels in total.
        val scale = minOf(1.0, 2048.0 / maxOf(lastWidth, lastHeight), sqrt(3_145_728.0 / (lastWidth.toDouble() * lastHeight.toDouble())))
        // maxOf keeps each side at least 1 px after truncation.
        val width = maxOf(1, (lastWidth * scale).toInt())
        val height = maxOf(1, (lastHeight * scale).toInt())
        val expectedVersion = version
        // Read under the same lock that guards the other SvgImageReuse fields.
        val expectedUndecoded = synchronized(SvgImageReuse) { SvgImageReuse.undecodedGeneration }
        val cancelled = AtomicBoolean(false)
        // Each render gets a fresh flag, so cancelling one render never affects a later one.
        cancelFlag = cancelled
        rendering = true
        try {
            executor.execute(SvgRenderTask(cancelled, this, bytes, width, height, compatibleBase, baseBitmap, expectedUndecoded, expectedVersion))
        } catch (rejected: RuntimeException) {
            rendering = false
            showRenderError(6, "SVG renderer failed.", "executor", ErrorReport("svg", "schedule", "sdk", cause = rejected))
        }
    }

    @Suppress("unused")
    @LynxProp(name = "source")
    @JvmName("setSourceProp") // the source property's own setter has the name setSource
    fun setSource(value: String?) {
        val next = value ?: ""
        // With the same value, only a redraw is marked. With a new value, the running render is
        // cancelled, the cached result dropped and version bumped, and lastWidth is set to 0 so
        // scheduleRender takes the new-layout path.
        if (source == next) pendingRedraw = true else { renderedSource = null; pendingRedraw = false; cancelFlag?.set(true); source = next; version += 1; lastWidth = 0; (mView as FrameLayout).getChildAt(0).let { (it as ImageView).setImageDrawable(null) }; cachedBitmap = null }
        scheduleRender()
    }

    val fallbackTextView: TextView
        get() = (mView as FrameLayout).getChildAt(1) as TextView

    @Suppress("unused")
    @LynxProp(name = "content-description")
    fun setSVGDescription(value: String?) {
        (mView as FrameLayout).contentDescription = value ?: "SVG diagram"
    }

    @LynxUIMethod
    fun takePreviewSnapshot(params: ReadableMap, callback: Callback) {
        // Answers code 8 with not_ready while a snapshot is pending, before any bitmap exists, or
        // after destroy.
        if (snapshotRequested || cachedBitmap == null || destroyed) {
            callback.invoke(8, JavaOnlyMap().apply { putString("code", "not_ready") }); return
        }
        snapshotRequested = true
        // The current version goes along with the callback, and snapshotRequested is not cleared
        // in this method.
        DiagramSnapshot.capture(mView, PreviewSnapshotCallback(this, version, callback))
    }

    companion object {
        /**
         * One thread serves all instances, so SVG renders across every view run one at a time.
         */
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}

@Keep
class `RenderKitSvgUI$$MethodInvoker` : LynxUIMethodInvoker<RenderKitSvgUI> {
    override fun invoke(ui: RenderKitSvgUI, method: String, params: ReadableMap, callback: Callback) {
        // An unknown method name answers the callback with 3.
        when (method) {
            "innerText" -> ui.innerText(params, callback)
            "boundingClientRect" -> ui.boundingClientRect(params, callback)
            "takeScreenshot" -> ui.takeScreenshot(params, callback)
            "takePreviewSnapshot" -> ui.takePreviewSnapshot(params, callback)
            "fetchAccessibilityTargets" -> ui.fetchAccessibilityTargets(params, callback)
            "requestUIInfo" -> ui.requestUIInfo(params, callback)
            "requestAccessibilityFocus" -> ui.requestAccessibilityFocus(params, callback)
            "scrollIntoView" -> ui.scrollIntoView(params, callback)
            else -> callback.invoke(3)
        }
    }
}

class `RenderKitSvgUI$$PropsSetter` : `LynxUI$$PropsSetter`() {
    override fun setProperty(target: LynxBaseUI, key: String, value: StylesDiffMap) {
        val ui = target as RenderKitSvgUI
        // Only source and content-description are handled here, and other keys go to the base
        // setter.
        when (key) {
            "source" -> ui.setSource(value.getString(key))
            "content-description" -> ui.setSVGDescription(value.getString(key))
            else -> super.setProperty(target, key, value)
        }
    }
}
