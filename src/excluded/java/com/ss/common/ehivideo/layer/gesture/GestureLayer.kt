/*
 * Turns touches on a full-size overlay view into player gestures: a horizontal drag scrubs a
 * pending playback position, a vertical drag changes volume on the right half of the screen and
 * window brightness on the left half, and quick taps become single- or double-tap actions. On
 * down, onTouch snapshots the screen size, duration and position. Once movement passes the slop it
 * fixes a gesture type and routes each move step to updateSeekProgress, adjustVolume or
 * setBrightness, which drive the duration panel and the two dialogs. On release the panels close,
 * and a changed, uncancelled scrub is sent to the host as a command. A single tap is posted with a
 * delay through the layer's handler so that a second tap can replace it with a double-tap command.
 */
package com.ss.common.ehivideo.layer.gesture

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Message
import android.provider.Settings
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renvenia.android.h.intelligence.R

import lib.base.ui.util.UIUtils
import lib.video.common.VideoCommonUtils
import lib.video.common.player.api.impl.VideoPlayer
import lib.video.common.player.command.LayerCommand
import lib.video.common.player.engine.EngineWrapper
import lib.video.common.player.event.FullscreenEvent
import lib.video.common.player.event.LayerEvent
import lib.video.common.player.event.PlayerEvent
import lib.video.common.player.event.RateEvent
import lib.video.common.player.layer.base.BaseVideoLayer
import lib.video.common.player.layer.base.SimpleLayerHost
import lib.video.ui.player.VideoLayerType
import lib.video.ui.player.gesture.BrightnessDialog
import lib.video.ui.player.gesture.GestureEvent
import lib.video.ui.player.gesture.VolumeDialog
import lib.video.ui.player.layers.LayerStateInquirer

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * mOnGestureEvent receives SeekForward or SeekBackward after a committed scrub and does nothing by
 * default; the layer is also the touch listener of its own view.
 */
class GestureLayer(private val mOnGestureEvent: (GestureEvent) -> Unit = {}) : BaseVideoLayer(), View.OnTouchListener {
    // Holds one of the GESTURE_T_* values; it stays NONE until movement passes the slop, then
    // keeps its value until the touch ends.
    private var gestureType = GESTURE_T_NONE
    // Last processed point, moved forward on every handled move, so each adjustment uses the step
    // since the previous move rather than the distance from the down point.
    private var touchStartX: Float = 0.toFloat()
    private var touchStartY: Float = 0.toFloat()
    // Down point kept for the whole touch, used for tap detection and for the top/bottom edge band
    // check.
    private var downX: Int = 0
    private var downY: Int = 0
    // Half the system scaled touch slop, computed lazily on the first down; for example, a scaled
    // slop of 16 px gives 8 px.
    private var touchSlop: Float = 0.toFloat()
    private var layerView: View? = null
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var edgeMargin: Int = 0
    private var isFullPlayer: Boolean = false
    // position is the pending scrub target, seeded from the player on down and moved by each seek
    // step; events can also set or reset it.
    private var duration: Long = 0
    private var position: Long = 0
    private var durationLayout: LinearLayout? = null
    private var durationProgressBar: ProgressBar? = null
    private var durationTipImage: ImageView? = null
    private var currentTimeView: TextView? = null
    private var totalTimeView: TextView? = null
    // Non-zero only while a first tap waits for its delayed single-tap message.
    private var lastClickTime: Long = 0
    private var touchDownTime: Long = 0
    private var brightnessDialog: BrightnessDialog? = null
    private var volumeDialog: VolumeDialog? = null
    // True when the latest seek step was in a side edge band; it stops the release from committing
    // the scrub.
    private var seekCancelled: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun createViews(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>>? {
        // Without a context or inflater no view is created.
        context ?: return null
        inflater ?: return null
        edgeMargin = UIUtils.dip2Px(context, 30.0f).toInt()
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }
        // The view is inflated and bound to this listener only once, while edgeMargin and the
        // layout params are rebuilt on every call.
        if (layerView == null) {
            layerView = inflater.inflate(R.layout.ehivideo_layer_gesture_layout, FrameLayout(context), false)
            layerView?.setOnTouchListener(this)
        }
        return listOf(Pair(layerView, layoutParams))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        val x = motionEvent.x
        val y = motionEvent.y
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true from down claims the gesture so that later move and up events
                // reach this listener.
                touchDownTime = System.currentTimeMillis()
                gestureType = GESTURE_T_NONE
                touchStartX = x
                touchStartY = y
                downX = x.toInt()
                downY = y.toInt()
                screenWidth = UIUtils.getScreenWidth(getContext())
                screenHeight = UIUtils.getScreenHeight(getContext())
                if (touchSlop == 0f) {
                    val vc = ViewConfiguration.get(getContext())
                    touchSlop = (vc.scaledTouchSlop / 2).toFloat()
                }
                (getPlayer() as VideoPlayer?)?.let {
                    duration = it.getDuration()
                    position = it.getCurrentPosition()
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = (x - touchStartX)
                val moveY = (y - touchStartY)
                val absX = abs(moveX)
                val absY = abs(moveY)
                // While both offsets stay within the slop, touchStart is not advanced, so small
                // moves add up until one axis passes the slop.
                val canShowBrightness = (absX <= touchSlop && absY <= touchSlop)
                if (gestureType <= GESTURE_T_NONE && canShowBrightness) {
                    return false
                }
                // The type is picked once per touch; for example, on a 1080 px screen a mostly
                // vertical drag at x = 700 becomes volume.
                if (gestureType <= GESTURE_T_NONE) {
                    if (absX > absY) { // 快进
                        gestureType = GESTURE_T_SEEK
                    } else {
                        if (x > screenWidth / 2) { // 右侧 -> 音量
                            gestureType = GESTURE_T_VOLUME
                            if (isSystemGestureArea()) {
                                return false
                            }
                        } else {
                            gestureType = GESTURE_T_BRIGNTNESS
                            if (isSystemGestureArea()) {
                                return false
                            }
                        }
                    }
                    // Resets the step origin so the distance used to pass the slop is not applied
                    // as the first adjustment.
                    touchStartX = x
                    touchStartY = y
                }
                // Adjustments run only when the down point lies at least two margins from the top
                // and bottom; with a 90 px margin on a 1920 px screen, downY must be in 180..1740.
                if (downY >= edgeMargin * 2 && screenHeight - downY >= edgeMargin * 2) {
                    when (gestureType) {
                        GESTURE_T_BRIGNTNESS -> {
                            // Example: (1920 - 180) * 0.8 = 1392 px; a 139 px step down gives
                            // percent ≈ 0.1 and lowers brightness by 0.1, and an upward step
                            // raises it.
                            var height = (screenHeight - (2 * edgeMargin)) * 0.8f
                            // 亮度
                            if (moveY != 0f && height > 0) {
                                val percent: Float = moveY / height
                                val brightness: Float = setBrightness(percent)
                                // setBrightness returns -1 when there is no window, which the
                                // clamp turns into 0.
                                var setProgress = (brightness * 100).toInt()
                                if (setProgress < 0) {
                                    setProgress = 0
                                }
                                if (100 <= setProgress) {
                                    setProgress = 100
                                }
                                showBrightnessDialog(setProgress, 100)
                            }
                        }
                        GESTURE_T_VOLUME -> {
                            // 音量
                            if (moveY > 0) {
                                adjustVolume(false, absY)
                            } else if (moveY < 0) {
                                adjustVolume(true, absY)
                            }
                        }
                        GESTURE_T_SEEK -> {
                            // 进度条
                            val totalSeek = screenWidth - edgeMargin * 2
                            val finalTotalSeek = (totalSeek * 0.9f).toInt()
                            // A finger within one margin of the left or right edge cancels the
                            // scrub, which resets the target to the live position.
                            if (x <= edgeMargin || screenWidth - x <= edgeMargin) {
                                updateSeekProgress(true, true, 0f, finalTotalSeek)
                            } else if (moveX > 0) {
                                updateSeekProgress(true, false, absX, finalTotalSeek)
                            } else if (moveX < 0) {
                                updateSeekProgress(false, false, absX, finalTotalSeek)
                            }
                            // 屏蔽上级控件的拦截事件
                            layerView?.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
                touchStartX = x
                touchStartY = y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                var start = false
                // A tap must end within 200 ms of down and within the slop of the down point;
                // ACTION_CANCEL is tested the same way.
                if (System.currentTimeMillis() - touchDownTime < 200
                    && abs(x - downX) < touchSlop
                    && abs(y - downY) < touchSlop) {
                    start = true
                    // A second tap inside the 200 ms window removes the pending single tap and
                    // sends command 208 (tagged by fullscreen state) when paused, or 207 when
                    // playing.
                    if (lastClickTime > 0) {
                        handler.removeMessages(WHAT_SINGLE)
                        (getPlayer() as VideoPlayer?)?.let {
                            if (it.isPaused()) {
                                (host as SimpleLayerHost).commandListener?.onLayerCommand(
                                    LayerCommand(208, if (isFullPlayer) "fullplayer_double_click" else "player_double_click"))
                            } else if (it.isPlaying()) {
                                (host as SimpleLayerHost).commandListener?.onLayerCommand(LayerCommand(207))
                            }
                        }
                        lastClickTime = 0
                    } else {
                        // A first tap posts WHAT_SINGLE after 200 ms; handleMsg turns it into a
                        // single-tap event unless a second tap removes it first.
                        lastClickTime = System.currentTimeMillis()
                        val msg = Message.obtain()
                        msg.what = WHAT_SINGLE
                        msg.obj = motionEvent
                        handler.sendMessageDelayed(msg, 200)
                    }
                }
                // Clears per-touch state so the next down starts fresh.
                touchStartX = 0f
                touchStartY = 0f
                downX = 0
                downY = 0
                gestureType = GESTURE_T_NONE
                touchDownTime = 0
                var hidePanels = false
                // Because of short-circuit evaluation, the brightness dialog is checked only when
                // no volume dialog was showing.
                if (dismissVolumeDialog() || dismissBrightnessDialog())
                    hidePanels = true
                // A visible duration panel means a scrub took place; its target is compared with
                // the live position to choose the direction and whether to commit.
                if (hideDurationLayout()) {
                    var currentPosition = 0L
                    (getPlayer() as VideoPlayer?)?.let {
                        duration = it.getDuration()
                        currentPosition = it.getCurrentPosition()
                    }
                    if (position == currentPosition)
                        return false
                    if (seekCancelled)
                        return false
                    // A target ahead of the live position reports SeekForward, otherwise
                    // SeekBackward.
                    if (position > currentPosition) {
                        mOnGestureEvent(GestureEvent.SeekForward)
                    } else {
                        mOnGestureEvent(GestureEvent.SeekBackward)
                    }
                    // Lets the parent intercept again, then passes the target position to the host
                    // as command 209.
                    layerView?.parent?.requestDisallowInterceptTouchEvent(false)
                    host?.let {
                        (it as SimpleLayerHost).commandListener?.onLayerCommand(LayerCommand(209, position))
                    }
                    return true
                }
                // The touch counts as consumed if it was a tap or if it closed a dialog.
                return start || hidePanels
            }
            else -> return false
        }
        return false
    }

    // Returns true only when the dialog was showing and has been dismissed.
    private fun dismissBrightnessDialog(): Boolean {
        if (brightnessDialog?.isShowing == true) {
            brightnessDialog?.dismiss()
            return true
        }
        return false
    }

    private fun dismissVolumeDialog(): Boolean {
        if (volumeDialog?.isShowing == true) {
            volumeDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            return true
        }
        return false
    }

    // The hide is posted, so the panel disappears after the current event; the result reflects its
    // visibility at call time.
    private fun hideDurationLayout(): Boolean {
        if (durationLayout?.visibility == View.VISIBLE) {
            handler.post { durationLayout?.visibility = View.GONE }
            return true
        }
        return false
    }

    /**
     * Lowers the window brightness by [percent], falling back to the system brightness when the
     * window has none of its own. Returns the new brightness, or -1 when there is no window.
     */
    private fun setBrightness(percent: Float): Float {
        val activity = VideoCommonUtils.safeCastActivity(getContext()) ?: return -1f
        val window = activity.window ?: return -1f
        val lp = window.attributes ?: return -1f
        // A value outside 0..1 (-1 means no override in WindowManager.LayoutParams) falls back to
        // the 0–255 system setting, so 128 becomes about 0.502; if the read fails, 0 is used.
        var screenBrightness = lp.screenBrightness
        if (screenBrightness < 0.0f || screenBrightness > 1.0f) {
            var brightnessInt = 0
            try {
                brightnessInt = Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            screenBrightness = brightnessInt / 255.0f
        }
        // Example: 0.5 - 0.1 gives 0.4, clamped to 0..1 and written back through the attributes so
        // the window applies it.
        var result: Float = screenBrightness - percent
        if (result < 0) {
            result = 0f
        } else if (result > 1) {
            result = 1f
        }
        lp.screenBrightness = result
        window.attributes = lp
        return result
    }

    override fun getLayerId(): Int {
        return VideoLayerType.GESTURE.zIndex
    }

    override fun onLayerEvent(event: LayerEvent): Boolean {
        when ((event as PlayerEvent).type) {
            // Events 101 and 102 close every panel and reset the scrub target.
            101, 102 -> {
                dismissVolumeDialog()
                dismissBrightnessDialog()
                hideDurationLayout()
                position = 0
            }
            // Leaving fullscreen sets screenBrightness to -1, which drops the window override, and
            // closes the panels.
            300 -> {
                isFullPlayer = (event as FullscreenEvent).isFullscreen
                if (!isFullPlayer) {
                    // hand the brightness back to the system
                    VideoCommonUtils.safeCastActivity(getContext())?.window?.let { window ->
                        window.attributes?.let { attributes ->
                            attributes.screenBrightness = -1.0f
                            window.attributes = attributes
                        }
                    }
                    dismissVolumeDialog()
                    dismissBrightnessDialog()
                    hideDurationLayout()
                }
            }
            // Event 208 takes the scrub target from the RateEvent progress.
            208 -> {
                position = (event as RateEvent).progress
            }
        }
        return false
    }

    private fun isSystemGestureArea(): Boolean {
        return VideoCommonUtils.isInMultiWindowMode(layerView) || VideoCommonUtils.isInPictureInPictureMode(layerView)
    }

    // The cancel flag is stored before the duration check, so the release sees it even when
    // duration is 0.
    private fun updateSeekProgress(forward: Boolean,
                                   cancel: Boolean,
                                   distance: Float,
                                   divisor: Int) {
        seekCancelled = cancel
        // With no duration nothing is shown, which also avoids dividing by zero in the progress
        // percentage.
        if (duration == 0L) {
            return
        }
        val actualDivisor = if (divisor <= 0) 1 else divisor
        val pos = (getPlayer() as VideoPlayer?)?.getCurrentPosition() ?: 0L
        // Example: 81 / 810 * 600000 gives a 60000 ms step.
        val time: Int = ((distance / actualDivisor) * duration).toInt()
        if (!cancel) {
            position += if (forward) time else (-time)
        } else {
            position = pos
        }
        // Keeps the target within 0..duration.
        if (position > duration) {
            position = duration
        }
        if (position < 0) {
            position = 0
        }
        // Sends event 1004 when the state inquirer reports that it is showing.
        getLayerStateInquirer(LayerStateInquirer::class.java)?.let {
            if (it.isShowing()) {
                sendLayerEvent(PlayerEvent(1004))
            }
        }
        val currentPosition = position
        val dur = duration
        val context = getContext() ?: return
        // The panel views are looked up on first use and then cached.
        if (durationLayout == null) {
            layerView?.let {
                durationLayout = it.findViewById(R.id.layout_duration)
                durationProgressBar = it.findViewById(R.id.duration_progressbar)
                currentTimeView = it.findViewById(R.id.tv_current)
                totalTimeView = it.findViewById(R.id.tv_duration)
                durationTipImage = it.findViewById(R.id.duration_image_tip)
            }
        }
        // Percentage of the duration; for example, 60000 of 600000 gives 10.
        durationProgressBar?.progress = (100 * currentPosition / dur).toInt()
        // 400 ms is added before formatting, so 59700 shows as 01:00.
        currentTimeView?.text = millisecondsToTimer(currentPosition + 400)
        totalTimeView?.text = " / ${millisecondsToTimer(dur + 400)}"
        // A cancelled scrub hides the time row and bar and shows the cancel text; otherwise the
        // reverse.
        if (cancel) {
            UIUtils.setViewVisibility(layerView?.findViewById<View>(R.id.duration_layout), View.GONE)
            UIUtils.setViewVisibility(layerView?.findViewById<View>(R.id.duration_progressbar), View.GONE)
            UIUtils.setViewVisibility(layerView?.findViewById<View>(R.id.adjust_progress_cancel_tv), View.VISIBLE)
        } else {
            UIUtils.setViewVisibility(layerView?.findViewById<View>(R.id.duration_layout), View.VISIBLE)
            UIUtils.setViewVisibility(layerView?.findViewById<View>(R.id.duration_progressbar), View.VISIBLE)
            UIUtils.setViewVisibility(layerView?.findViewById<View>(R.id.adjust_progress_cancel_tv), View.GONE)
        }
        // The tip image is visible only when cancelled; the forward and rewind drawables are set
        // while the image stays hidden.
        durationTipImage?.let {
            if (cancel) {
                it.visibility = View.VISIBLE
                it.background = ContextCompat.getDrawable(context, R.drawable.ehivideo_ic_block)
            } else {
                if (forward) {
                    it.visibility = View.GONE
                    it.background = ContextCompat.getDrawable(context, R.drawable.ehivideo_material_ic_fast_forward_white_48)
                } else {
                    it.visibility = View.GONE
                    it.background = ContextCompat.getDrawable(context, R.drawable.ehivideo_material_ic_fast_rewind_white_48)
                }
            }
        }
        if (durationLayout?.visibility != View.VISIBLE) {
            durationLayout?.visibility = View.VISIBLE
        }
    }

    /** Formats a time as mm:ss. */
    private fun millisecondsToTimer(milliseconds: Long): String {
        val builder = StringBuilder()
        val minutes = milliseconds / 60000L
        val seconds = milliseconds % 3600000L % 60000L / 1000L
        if (minutes >= 10L) {
            builder.append(minutes)
        } else if (minutes > 0L) {
            builder.append(0)
            builder.append(minutes)
        } else {
            builder.append(0)
            builder.append(0)
        }
        builder.append(":")
        if (seconds >= 10L) {
            builder.append(seconds)
        } else if (seconds > 0L) {
            builder.append(0)
            builder.append(seconds)
        } else {
            builder.append(0)
            builder.append(0)
        }
        return builder.toString()
    }

    // The start level is the dialog's last progress when it is positive and either the engine
    // level is unknown or within 50 points of it; otherwise it is the engine level, for example 7
    // of 15 giving 46.
    private fun adjustVolume(addIn: Boolean, delta: Float) {
        val oldVolumeProgress = volumeDialog?.progress ?: -1
        val playerVM = getPlayer() as VideoPlayer?
        val engine = (playerVM?.engineWrapper as EngineWrapper?)?.engine
        val maxVolume = (engine?.maxVolume ?: 0f).toInt()
        val currentVolume = (engine?.volume ?: 0f).toInt()
        val progress = if (maxVolume != 0) (currentVolume * 100 / maxVolume) else -1
        val oldVolume = if (maxVolume > 0) {
            if (oldVolumeProgress > 0 && (progress < 0 || abs((progress - oldVolumeProgress)) < 50)) oldVolumeProgress
            else (currentVolume * 100) / maxVolume
        } else {
            0
        }
        var deltaY = delta
        // The step is halved while it is at least maxVolume; with maxVolume 15, a 40 px step
        // becomes 10, giving about 3.33 points. The loop is skipped when maxVolume is 0.
        while ((maxVolume > 0) && (deltaY >= maxVolume * 3 / 3f)) {
            deltaY /= 2f
        }
        val deltaProgress = deltaY / 3f
        // The new progress is rounded and is not clamped to 0..100 here.
        val newVolumeProgress = if (addIn) {
            (oldVolume + deltaProgress).roundToInt()
        } else {
            (oldVolume - deltaProgress).roundToInt()
        }
        host?.let {
            // Maps progress back to engine units with integer math (15 * 50 / 100 = 7) and sends
            // it as command 213.
            val newVolume = maxVolume * newVolumeProgress / 100
            (it as SimpleLayerHost).commandListener?.onLayerCommand(LayerCommand(213, newVolume))
        }
        showVolumeDialog(newVolumeProgress, 100)
    }

    // Creates the dialog on first use; afterwards it updates only when canUpdate allows, swapping
    // the layout and rebinding views when the fullscreen state changed.
    private fun showVolumeDialog(progress: Int, max: Int) {
        // show volume dialog
        val context = getContext() ?: return
        val dialog = volumeDialog
        if (dialog == null) {
            val activity: Activity = VideoCommonUtils.safeCastActivity(context)
            volumeDialog = VolumeDialog.create(activity, progress, max)
            volumeDialog?.show()
        } else if (dialog.canUpdate()) {
            dialog.progress = progress
            if (dialog.fullscreenLayout != dialog.isFullscreen()) {
                dialog.fullscreenLayout = dialog.isFullscreen()
                if (dialog.fullscreenLayout) {
                    dialog.setContentView(R.layout.ehivideo_layout_brightness_fullscreen)
                } else {
                    dialog.setContentView(R.layout.ehivideo_layout_brightness)
                }
                dialog.setupWindow()
                dialog.iconView = dialog.findViewById(R.id.commonui_audio_progressbar_icon)
                dialog.progressBar = dialog.findViewById(R.id.commonui_audio_progressbar)
                dialog.updateIcon()
            }
            dialog.progressBar.max = dialog.max
            dialog.progressBar.progress = dialog.progress
            if (dialog.shouldUpdateIcon()) {
                dialog.updateIcon()
            }
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    // Unlike the volume dialog, creation is skipped for a finishing activity and updates have no
    // canUpdate check.
    private fun showBrightnessDialog(progress: Int, max: Int) {
        // show brightness dialog
        val context = getContext() ?: return
        val dialog = brightnessDialog
        if (dialog == null) {
            val activity: Activity = VideoCommonUtils.safeCastActivity(context)
            if (!activity.isFinishing) {
                brightnessDialog = BrightnessDialog.create(activity, progress, max)
                brightnessDialog?.show()
            }
        } else {
            dialog.progress = progress
            dialog.progressBar.progress = progress
            if (dialog.fullscreenLayout != dialog.isFullscreen()) {
                dialog.fullscreenLayout = dialog.isFullscreen()
                if (dialog.fullscreenLayout) {
                    dialog.setContentView(R.layout.ehivideo_layout_brightness_fullscreen)
                } else {
                    dialog.setContentView(R.layout.ehivideo_layout_brightness)
                }
                dialog.setupWindow()
                dialog.iconView = dialog.findViewById(R.id.commonui_audio_progressbar_icon)
                dialog.progressBar = dialog.findViewById(R.id.commonui_audio_progressbar)
                dialog.progressBar.max = dialog.max
            }
            if (dialog.shouldUpdateIcon()) {
                dialog.updateIcon()
            }
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    override fun getEventIds(): ArrayList<Int> {
        return arrayListOf()
    }

    // The delayed single tap fires: it notifies the host with event 304 and clears lastClickTime
    // so the next tap starts a new pair.
    override fun handleMsg(msg: Message) {
        if (msg.what == WHAT_SINGLE) {
            (host as SimpleLayerHost).notifyLayerEvent(PlayerEvent(304))
            lastClickTime = 0
        }
    }

}

private const val WHAT_SINGLE = 0
/**
 * NONE is the lowest value, so "<= GESTURE_T_NONE" means no gesture has been chosen yet.
 */
private const val GESTURE_T_NONE = 0
private const val GESTURE_T_SEEK = 1
private const val GESTURE_T_VOLUME = 2
private const val GESTURE_T_BRIGNTNESS = 3
