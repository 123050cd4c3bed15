package com.zalnovo.lynx.renderkit.internal.markdown.streaming

import com.bytedance.xelement.markdown.MarkdownShadowNode
import com.zenlafen.tasm.utils.n_2
import iu.l0_2
import iu.l_2
import iu.y_2
import typewriter.TypewriterCompletion
import java.lang.ref.WeakReference

/**
 * Extend MarkdownShadowNode to apply typewriter steps on demand.
 */
open class AndroidMarkdownDeadline : MarkdownShadowNode(){
  /**
   * The thread currently applying a typewriter step; tasks posted from it run inline.
   * Set before the step is applied, cleared in a `finally` block.
   */
  private var renderThread: Thread? = null

  /**
   * Weak reference to the view registered through [F].
   */
  private var viewRef: WeakReference<l0_2>? = null
  var cachedDocumentState: l_2? = null
  var cachedContentId: String? = null
  var vSyncAnimating: Boolean = false

  /**
   * Register the view without calling the base implementation.
   */
  final override fun F(view: l0_2) {
    viewRef = WeakReference(view)
    g0 = view
  }

  final override fun setVSyncAnimation(value: Boolean) {
    synchronized(this) {
      vSyncAnimating = value
      super.setVSyncAnimation(value)
    }
  }

  /**
   * Runs [task] inline when called from the thread that is applying a typewriter step.
   */
  final override fun E(task: Runnable) {
    if (renderThread == Thread.currentThread()) {
      task.run()
    } else {
      super.E(task)
    }
  }

  fun applyTypewriterStep(contentId: String, result: (success: Boolean, reason: String) -> Unit, targetStep: Int) {
    // Posted through super.E so the step is always queued, even when called from the thread that
    // is applying a step.
    super.E(Runnable {
      synchronized(this) {
        val initialNodeState = B()
        // Checks run in order: a negative target, then a content id mismatch, then B().b, which is
        // reported as "user-paused".
        if (targetStep < 0 || this.w != contentId || initialNodeState.b) {
          result(false, when{
            targetStep < 0 -> "invalid-target"
            this.w != contentId -> "stale-content:${this.w}"
            else -> "user-paused"
          })
        } else {
          // Cached state only counts if it was cached for this content id; otherwise the document
          // is treated as not ready.
          val cachedDocumentState = if(cachedContentId == contentId) this.cachedDocumentState else null
          val total = cachedDocumentState?.a?.getMaxTypewriterStep()
          if (total == null) {
            result(false, "document-not-ready")
          } else {
            // Clamped to the total and never below the node's current step. Example: a=5,
            // total=12: target 20 gives 12, target 3 gives 5.
            val resolvedTarget = maxOf(initialNodeState.a, if (targetStep > total) total else targetStep)
            // Makes E calls made during the step run inline instead of being posted.
            renderThread = Thread.currentThread()
            val vSyncAnimating = this.vSyncAnimating
            // Uses super so the vSyncAnimating field keeps its value; the finally block turns
            // animation back on.
            if(vSyncAnimating) super.setVSyncAnimation(false)
            try {
              if(i0 && resolvedTarget > 0) g0?.l(resolvedTarget)
              E(y_2(this, resolvedTarget))
            } finally {
              if(vSyncAnimating) super.setVSyncAnimation(true)
              renderThread = null
            }
            // Posted after renderThread is cleared, and receives the vsync flag read before the
            // step.
            n_2.c(TypewriterCompletion(this, result, vSyncAnimating, contentId, total, resolvedTarget))
          }
        }
      }
    })
  }

  override fun l(): Any? {
    val layoutResult = super.l()
    if(layoutResult is l_2) {
      synchronized(this){
        // Stored under the same lock as the step, paired with the content id it belongs to.
        this.cachedDocumentState = layoutResult
        this.cachedContentId = this.w
      }
    }
    return layoutResult
  }

  /**
   * Synchronized so that it does not overlap with [applyTypewriterStep].
   */
  final override fun D(timeMillis: Long) {
    synchronized(this) {
      super.D(timeMillis)
    }
  }

}
