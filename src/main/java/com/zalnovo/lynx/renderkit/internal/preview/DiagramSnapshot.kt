/*
 * Draws an attached, laid-out view into a white-backed bitmap and saves it as a PNG in the app
 * cache. It then reports the file URL and pixel size through a bridge callback. capture checks the
 * view, picks a downscale and draws on the calling thread. It then hands the bitmap to one
 * background thread, where writeSnapshot prunes old files, encodes and renames the new file into
 * place. The result is posted back to the main thread; success goes out with code 0 and errors
 * with code 8 through reportError.
 */
package com.zalnovo.lynx.renderkit.internal.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.RenderResult
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import trace.FormulaTrace
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.sqrt

internal object DiagramSnapshot {
  private const val MAX_EDGE = 4096
  private const val MAX_PIXELS = 3_145_728
  private const val MAX_BYTES = 8 * 1024 * 1024
  private const val FRESH_MS = 24L * 60L * 60L * 1_000L
  private const val MAX_FILES = 32

  /**
   * One worker thread runs the queued writes one after another, so the pruning and writing of one
   * snapshot never overlap another's.
   */
  private val executor = Executors.newSingleThreadExecutor()
  private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

  fun capture(view: View, callback: Callback) {
    val reason =
      when {
        !view.isAttachedToWindow -> "detached"
        view.width <= 0 || view.height <= 0 -> "not_ready"
        else -> null
      }
    if (reason != null) {
      reportError(callback, reason)
      return
    }
    val original = Pair(view.width, view.height)
    // Only ever scales down: longest edge at most MAX_EDGE, area at most MAX_PIXELS.
    val maxScale =
      minOf(
        1.0,
        MAX_EDGE.toDouble() / maxOf(original.first, original.second),
        sqrt(MAX_PIXELS.toDouble() / (original.first.toDouble() * original.second)),
      )
    // Example: a 5000x2000 view gives an edge ratio of 0.8192 and an area ratio of about 0.5609.
    // The smaller wins, giving 2804x1121. max(1, …) keeps a very thin view from flooring to a
    // zero-sized bitmap.
    val width = max(1, floor(original.first * maxScale).toInt())
    val height = max(1, floor(original.second * maxScale).toInt())
    // Held outside the block so the OutOfMemoryError handler can recycle a bitmap that was
    // allocated before drawing failed.
    var bitmap: Bitmap? = null
    val drawing =
      try {
        FormulaTrace.run("preview", "draw", "sdk") {
          Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            bitmap = it
            Canvas(it).apply {
              drawColor(Color.WHITE)
              // Uses the ratio of the floored bitmap size to the view size, not maxScale, so the
              // view fills the bitmap exactly.
              scale(width.toFloat() / original.first, height.toFloat() / original.second)
              view.draw(this)
            }
          }
        }
      } catch (e: OutOfMemoryError) {
        bitmap?.recycle()
        reportError(callback, "budget_exceeded", ErrorReport("preview", "draw", "sdk", cause = e))
        return
      }
    when (drawing) {
      is RenderResult.Failure -> {
        bitmap?.recycle()
        reportError(callback, "encode_failed", drawing.value)
        return
      }
      is RenderResult.Success -> {
        val captured = drawing.value
        val scheduled =
          FormulaTrace.run("preview", "schedule", "sdk") {
            // The view is used off the main thread only to reach its context's cache directory.
            executor.execute { writeSnapshot(captured, view, Pair(width, height), callback) }
          }
        // On a scheduling failure the bitmap is released here, because no write task will recycle
        // it.
        if (scheduled is RenderResult.Failure) {
          captured.recycle()
          reportError(callback, "write_failed", scheduled.value)
        }
      }
    }
  }

  private fun writeSnapshot(
    captured: Bitmap,
    view: View,
    size: Pair<Int, Int>,
    callback: Callback,
  ) {
    var temporary: File? = null
    val output =
      try {
        FormulaTrace.runIo("preview", "write", "sdk") {
          val directory = File(view.context.cacheDir, "renderkit/diagram-previews")
          if (!directory.exists() && !directory.mkdirs()) {
            return@runIo writeFailure("write_failed")
          }
          // Drop stale files and leftover temporaries, then keep only the newest previews.
          val deadline = System.currentTimeMillis() - FRESH_MS
          // First pass removes files older than 24 hours and any leftover .tmp files from
          // interrupted writes.
          directory
            .listFiles { file -> file.isFile }
            .orEmpty()
            .filter { it.lastModified() < deadline || it.name.endsWith(".tmp") }
            .forEach { it.delete() }
          // Second pass keeps the 32 newest PNGs. The new snapshot is not counted yet, so up to 33
          // can exist after this write.
          directory
            .listFiles { file -> file.isFile && file.extension == "png" }
            ?.sortedWith(Comparator { left, right -> right.lastModified().compareTo(left.lastModified()) })
            ?.drop(MAX_FILES)
            ?.forEach { it.delete() }
          val final = File(directory, UUID.randomUUID().toString() + ".png")
          // The leading dot and .tmp suffix keep the partial file out of the PNG listing and let a
          // later run sweep it up.
          val pending = File(directory, "." + final.name + ".tmp")
          temporary = pending
          val wrote = FileOutputStream(pending).use { captured.compress(Bitmap.CompressFormat.PNG, 100, it) }
          when {
            !wrote -> writeFailure("encode_failed")
            pending.length() > MAX_BYTES -> writeFailure("budget_exceeded")
            // The rename happens only after the encode and size checks pass, so a failed or
            // oversized image never appears under the final name.
            !pending.renameTo(final) -> writeFailure("write_failed")
            else ->
              RenderResult.Success(
                JavaOnlyMap()
                  .also {
                    it.putString("fileUrl", Uri.fromFile(final).toString())
                    it.putInt("pixelWidth", size.first)
                    it.putInt("pixelHeight", size.second)
                  }
              )
          }
        }
      } finally {
        // Recycling here runs whether the write succeeded or threw. After a successful rename the
        // temporary path no longer exists, so deleting it has no effect.
        captured.recycle()
        FormulaTrace.run("preview", "cleanup", "sdk") { temporary?.delete() }
      }
    mainHandler.post { deliver(output, callback) }
  }

  private fun deliver(output: RenderResult<JavaOnlyMap, ErrorReport>, callback: Callback) {
    // A generic native failure code is reported to the caller as write_failed; other codes pass
    // through unchanged.
    when (output) {
      is RenderResult.Success -> callback.invoke(0, output.value)
      is RenderResult.Failure ->
        reportError(
          callback,
          if (output.value.code == "native-operation-failed") "write_failed" else output.value.code,
          output.value,
        )
    }
  }

  private fun reportError(
    callback: Callback,
    reason: String,
    report: ErrorReport? = null,
  ) {
    // Every error uses code 8. The reason string goes into the map together with
    // interaction_stopped, and a generic preview report is built when none is given.
    callback.invoke(
      8,
      JavaOnlyMap.from(
        (report ?: ErrorReport("preview", "snapshot", "sdk", reason)).toMap(
          reason,
          "interaction_stopped",
        )
      ),
    )
  }

  private fun writeFailure(reason: String) =
    RenderResult.Failure(
      ErrorReport("preview", "write", "sdk", reason, "Diagram snapshot could not be saved.")
    )
}
