/*
 * Inflates the guide layout into this ConstraintLayout and exposes typed getters for its stem
 * image container, image, background image and title. Every getter goes through one lookup that
 * caches found children by id. A main-thread handler holds at most one tracked hide task, which
 * resetLoadingState cancels before it optionally resets the loading Lottie animation. A loading
 * sound player is created at construction, and the show, dismiss and complete callbacks are kept
 * for callers to set and invoke.
 */
package com.pribelor.business.ppl.glivetutor.bizui.view

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.extension.resetAnimation
import com.ss.android.ui_standard.animate.SafeLottieView

class ElsaZoTutorGuideView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    var stemBitmap: Bitmap? = null
    val viewCache = mutableMapOf<Int, View>()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only one hide task is tracked at a time; resetLoadingState removes it from the handler and
     * clears it.
     */
    var pendingHideTask: HideGuideRunnable? = null
    var onShow: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var onComplete: (() -> Unit)? = null

    /**
     * MediaPlayer.create returns null when it can't build the player, which is why this is
     * nullable.
     */
    public var mediaPlayer: MediaPlayer? = MediaPlayer.create(context, R.raw.live_tutor_normal_model_loading)

    init {
        // Passing this as the root attaches the inflated children, so findViewById can find them
        // afterwards.
        ViewGroup.inflate(context, R.layout.ppl_layout_g_live_tutor_guide_view, this)
    }

    fun resetLoadingState(isStopAnimation: Boolean) {
        // Removing the callback keeps a posted hide from running after a reset.
        pendingHideTask?.let { view ->
            mainHandler.removeCallbacks(view)
            pendingHideTask = null
        }
        if (isStopAnimation) {
            (findCachedViewById(R.id.loadingLeftTopIconLottie) as SafeLottieView?)?.resetAnimation()
        }
    }

    fun getStemImageContainer(): CardView {
        // The non-null cast throws if the id isn't in the inflated layout.
        return findCachedViewById(R.id.guideImageContainer) as CardView
    }

    fun getStemImageView(): SimpleDraweeView {
        return findCachedViewById(R.id.guideStemIv) as SimpleDraweeView
    }

    fun getStemImageBgView(): SimpleDraweeView {
        return findCachedViewById(R.id.guideStemIvBg) as SimpleDraweeView
    }

    fun getStemTextView(): GTextView {
        return findCachedViewById(R.id.guideTitleTv) as GTextView
    }

    // Looks up a child view by id, caching views that were found.
    fun findCachedViewById(id: Int): View? {
        var view: View? = this.viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            // Only hits are cached, so an id that isn't found is looked up again on the next call.
            if (view != null) {
                this.viewCache[id] = view
            }
        }
        return view
    }

    companion object {
        const val defaultMode = 0
    }
}
