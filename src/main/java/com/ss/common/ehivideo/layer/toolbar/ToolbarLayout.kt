/*
 * Drives a video player's overlay toolbar: a half-screen bar and a fullscreen bar, each with a
 * play button, seek bar and time text, plus title, speed, clarity, back and battery/clock
 * indicators. The owning layer pushes state in through the overridden ILayer methods (progress,
 * buffer, play state, fullscreen switch, visibility). Taps go back out as layer commands or player
 * events through the callback, which every action casts to ToolbarLayer and skips otherwise.
 * Showing or hiding fades alpha over 160 ms and, while no receiver is held, registers a battery
 * broadcast receiver that updates batteryLevel and charging and redraws the icon; release()
 * unregisters it.
 */
package com.ss.common.ehivideo.layer.toolbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.bytedance.sysoptimizer.ReceiverRegisterLancet
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.ttvideoengine.Resolution

import media.common.ui.util.ViewUtils
import media.kit.app.video.layer.toolbar.ILayer
import media.kit.app.video.layer.toolbar.ToolbarCallback
import media.kit.app.video.layer.toolbar.ToolbarLayer
import media.kit.app.video.layer.toolbar.ToolbarSeekBarListener
import media.kit.app.video.util.ExpandTouchAreaRunnable
import media.kit.player.CoroutineUtils
import media.kit.player.core.command.LayerCommand
import media.kit.player.core.event.PlayerEvent
import media.kit.player.core.layer.base.BaseLayer
import media.kit.player.core.layer.base.LayerHostImpl

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): RelativeLayout(context, attrs, defStyleAttr, defStyleRes),
        View.OnClickListener, ILayer {

    private val titleTv: TextView
    private val currentTimeTv: TextView
    private val durationTv: TextView
    private val playBtn: ImageView
    private val fullscreenIv: ImageView
    private val seekBar: SSSeekBar
    private val halfscreenBottom: View
    private val fullscreenBottom: View
    private val fullscreenTimeTv: TextView
    private val speedTv: TextView
    private val clarityTv: TextView
    private val backIv: ImageView
    private val fullscreenPlayBtn: ImageView
    private val fullscreenSeekBar: SSSeekBar
    private val batteryIcon: ImageView
    private val videoCurrentTimeTv: TextView

    /**
     * Created on first show and reused afterwards; it always starts from alpha 0, so each show
     * fades in from fully transparent.
     */
    private val mShowAnimator by lazy {
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(160)
    }

    /**
     * Sets the layout to GONE only in onAnimationEnd, so the view stays VISIBLE, and
     * getBottomHeight keeps reporting a height, until the 160 ms fade finishes.
     */
    private val mDismissAnimator by lazy {
        val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(160)
        animator.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ViewUtils.setVisibility(this@ToolbarLayout, View.GONE)
            }
        })
        animator
    }

    /**
     * Set by setCallback; clicks and text refreshes cast it to ToolbarLayer, so a null or
     * different ToolbarCallback turns those into no-ops.
     */
    private var callback: ToolbarCallback? = null

    /**
     * Percent value; stays 100 until the first battery broadcast is read, so an earlier
     * updateBatteryIcon call draws the full icon.
     */
    private var batteryLevel: Int = 100

    private var charging: Boolean = false

    /**
     * One listener instance, built with this layout, is attached to both seek bars.
     */
    private val seekBarListener: SSSeekBar.OnSSSeekBarChangeListener

    init {
        // Inflates into this layout itself, so every findViewById below searches the inflated
        // children and must come after this call.
        inflate(context, R.layout.ehivideo_toolbar_layer_layout, this)

        titleTv = findViewById(R.id.title_tv)
        currentTimeTv = findViewById(R.id.current_tv)
        durationTv = findViewById(R.id.duration_tv)
        playBtn = findViewById(R.id.play_btn)
        fullscreenIv = findViewById(R.id.fullscreen_iv)
        seekBar = findViewById(R.id.seek_bar)
        halfscreenBottom = findViewById(R.id.halfscreen_bottom)
        playBtn.setOnClickListener(this)
        fullscreenIv.setOnClickListener(this)

        fullscreenBottom = findViewById(R.id.fullscreen_bottom)
        fullscreenTimeTv = findViewById(R.id.fullscreen_time_tv)
        speedTv = findViewById(R.id.speed_tv)
        clarityTv = findViewById(R.id.clarity_tv)
        // Posted to run later on the UI thread, after the constructor returns; both text views get
        // 15 dp converted to pixels.
        speedTv.post(ExpandTouchAreaRunnable(speedTv, ViewUtils.dp2px(context, 15f).toInt()))
        clarityTv.post(ExpandTouchAreaRunnable(clarityTv, ViewUtils.dp2px(context, 15f).toInt()))
        backIv = findViewById(R.id.back_iv)
        fullscreenPlayBtn = findViewById(R.id.fullscreen_play_btn)
        fullscreenSeekBar = findViewById(R.id.fullscreen_seek_bar)
        val batteryTimeLayout = findViewById<LinearLayout>(R.id.battery_time_layout)
        batteryIcon = findViewById(R.id.battery_level)
        videoCurrentTimeTv = findViewById(R.id.video_current_time)
        backIv.setOnClickListener(this)
        fullscreenPlayBtn.setOnClickListener(this)
        speedTv.setOnClickListener(this)
        clarityTv.setOnClickListener(this)

        // Starts hidden; setToolbarVisible(true) is what makes it VISIBLE.
        visibility = View.GONE

        val listener = ToolbarSeekBarListener(this)
        seekBarListener = listener
        seekBar.setOnSSSeekBarChangeListener(seekBarListener)
        fullscreenSeekBar.setOnSSSeekBarChangeListener(seekBarListener)
    }

    /**
     * On show, refreshes play icon, title, clarity and speed before fading in. The title is
     * replaced only when the bundle's video_title is non-empty and differs from the current text,
     * so a missing title keeps the previous one. Battery registration runs on show and hide calls
     * alike.
     */
    override fun setToolbarVisible(show: Boolean) {
        if (show) {
            updatePlayState()
            (callback as? ToolbarLayer)?.let {
                val title = (it.getPlayEntity()?.bundle?.getString("video_title", "") ?: "")
                if (!TextUtils.isEmpty(title) && title != titleTv.text.toString()) {
                    titleTv.text = title
                }
            }
            updateResolutionText()
            updateSpeedText()
        }
        // At most one receiver is held until release() clears the field; the WeakReference keeps
        // the registered receiver from holding this view reachable.
        if (batteryReceiver == null) {
            val receiver = BatteryReceiver()
            batteryReceiver = receiver
            receiver.layoutRef = WeakReference(this)
            val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val context: Context = this.context
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                ReceiverRegisterCrashOptimizer.doHWReceiverFix()
            }
            // If registration throws and the optimizer is not open, the exception propagates;
            // otherwise the optimizer's registerReceiver is tried and its result is used as the
            // sticky intent.
            val batteryIntent: Intent? = try {
                if (ReceiverRegisterCrashOptimizer.doRegisterHandler()) {
                    context.registerReceiver(receiver, filter, null, ReceiverRegisterLancet.sReceiverHandler)
                } else {
                    context.registerReceiver(receiver, filter)
                }
            } catch (e: Exception) {
                if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    throw e
                }
                ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter)
            }
            // The sticky battery broadcast gives the current state right away.
            if (batteryIntent != null) {
                val batteryParams = batteryIntent.extras
                if (batteryParams != null) {
                    val level = batteryParams.getInt("level")
                    val scale = batteryParams.getInt("scale")
                    val status = batteryParams.getInt("status", BatteryManager.BATTERY_STATUS_UNKNOWN)
                    // Bundle.getInt returns 0 for a missing key, so this guards the division.
                    // Example: level 45, scale 50 gives 45 * 100 / 50 = 90 percent, using integer
                    // division.
                    if (scale > 0) {
                        batteryLevel = level * 100 / scale
                        charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                        updateBatteryIcon()
                    }
                }
            }
        }
        // Hiding only animates from VISIBLE; a toolbar that is already GONE or INVISIBLE is left
        // as it is.
        if (show) {
            ViewUtils.setVisibility(this, View.VISIBLE)
            mShowAnimator.start()
        } else if (visibility == View.VISIBLE) {
            mDismissAnimator.start()
        }
    }

    /**
     * A null callback, a non-ToolbarLayer callback or a null inquirer counts as not playing and
     * shows the play icon. Both buttons always get the same icon; the fullscreen one just tests
     * the inverted condition.
     */
    override fun updatePlayState() {
        val isPlaying = (callback as? ToolbarLayer)?.getInquirer()?.isPlaying() == true
        playBtn.setImageResource(if (isPlaying) R.drawable.ehivideo_pause else R.drawable.ehivideo_play)
        fullscreenPlayBtn.setImageResource(if (!isPlaying) R.drawable.ehivideo_play else R.drawable.ehivideo_pause)
    }

    /**
     * Changes only the title's left margin, converting 10 dp with the application context; any
     * other LayoutParams type is left untouched.
     */
    fun adjustTitleMargin() {
        val params = titleTv.layoutParams
        if (params is RelativeLayout.LayoutParams) {
            params.leftMargin = ViewUtils.dp2px(BaseApplication.Companion.getAppContext(), 10).toInt()
            titleTv.layoutParams = params
        }
    }

    /**
     * Maps batteryLevel to six icon buckets: below 10, 40, 60, 80 and 100, then 100 and above,
     * using the charging set when charging is true. Example: 90 percent while charging falls in
     * level < 100 and shows the 90 charging icon; exactly 100 shows the 100 icon.
     */
    fun updateBatteryIcon() {
        val level = batteryLevel
        if (charging) {
            when {
                level < 10 -> batteryIcon.setImageResource(R.drawable.ehivideo_ic_video_battery_level_10_charging)
                level < 40 -> batteryIcon.setImageResource(R.drawable.ehivideo_ic_video_battery_level_30_charging)
                level < 60 -> batteryIcon.setImageResource(R.drawable.ehivideo_ic_video_battery_level_50_charging)
                level < 80 -> batteryIcon.setImageResource(R.drawable.ehivideo_ic_video_battery_level_70_charging)
                level < 100 -> batteryIcon.setImageResource(R.drawable.ehivideo_ic_video_battery_level_90_charging)
                else -> batteryIcon.setImageResource(R.drawable.ehivideo_ic_video_battery_level_100_charging)
            }
        } else {
            when {
                level < 10 -> batteryIcon.setImageResource(R.drawable.ehivideo_ic_video_battery_level_10)
                level < 40 -> batteryIcon.setImageResource(R.drawable.ehivideo_ic_video_battery_level_30)
                level < 60 -> batteryIcon.setImageResource(R.drawable.ehivideo_ic_video_battery_level_50)
                level < 80 -> batteryIcon.setImageResource(R.drawable.ehivideo_ic_video_battery_level_70)
                level < 100 -> batteryIcon.setImageResource(R.drawable.ehivideo_ic_video_battery_level_90)
                else -> batteryIcon.setImageResource(R.drawable.ehivideo_ic_video_battery_level_100)
            }
        }
    }

    /**
     * Chooses the clarity label from the player's current resolution; High, SuperHigh and
     * ExtremelyHigh each have a branch, and any other value, including a null inquirer or player,
     * takes the else branch.
     */
    fun updateResolutionText() {
        (callback as? ToolbarLayer)?.let {
            clarityTv.text = when (it.getInquirer()?.player?.getCurrentResolution()) {

                Resolution.High -> ""

                Resolution.SuperHigh -> ""

                Resolution.ExtremelyHigh -> ""

                else -> ""
            }
        }
    }

    /**
     * Example: speed 1.25 gives 125 and 0.75 gives 75. A null inquirer or null playback params
     * falls back to the default_speed string; a speed of 0 leaves the text empty, and positive
     * speeds are formatted from speed / 100f.
     */
    fun updateSpeedText() {
        (callback as? ToolbarLayer)?.let {
            // Speed in hundredths, -1 when unknown.
            val speed = it.getInquirer()?.getPlaybackParams()?.let { params -> (params.speed * 100).toInt() } ?: -1
            if (speed != -1) {
                var speedStr = ""
                if (speed > 0) {
                    speedStr = String.format(Locale.CHINA, "", speed / 100f)
                    if (speedStr.endsWith("")) {
                        speedStr = speedStr.substring(0, speedStr.length - 1)
                    }
                    speedStr = StringBuilder().append(speedStr).append("").toString()
                }
                speedTv.text = speedStr
            } else speedTv.setText(R.string.default_speed)
        }
    }

    /**
     * Every branch acts only when callback is a ToolbarLayer; clicks from any other view id are
     * ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Chooses between two layer commands by isStarted(); with no inquirer the tap does
            // nothing.
            R.id.play_btn, R.id.fullscreen_play_btn -> (callback as? ToolbarLayer)?.let {
                val player = it.getInquirer()
                if (player != null) {
                    if (player.isStarted()) {
                        dispatchCommand(it, LayerCommand(207))
                    } else {
                        dispatchCommand(it, LayerCommand(208))
                    }
                }
            }

            // Sends its command only when the inquirer reports canEnterFullScreen; a null inquirer
            // counts as false.
            R.id.fullscreen_iv -> (callback as? ToolbarLayer)?.let {
                val player = it.getInquirer()
                if (player?.canEnterFullScreen() == true) {
                    dispatchCommand(it, LayerCommand(103))
                }
            }

            // If the play entity's bundle has from_feedback set, the layer's onFeedbackBack runs
            // and no command is sent. Otherwise, including when the entity or bundle is null, a
            // command goes out only while the player is fullscreen.
            R.id.back_iv -> (callback as? ToolbarLayer)?.let { layer ->
                layer.getPlayEntity()?.bundle?.let { bundle ->
                    if (bundle.getBoolean("from_feedback")) {
                        layer.onFeedbackBack.invoke()
                    } else {
                        layer.getInquirer()?.let { player ->
                            if (player.isFullScreen()) {
                                dispatchCommand(layer, LayerCommand(104))
                            }
                        }
                    }
                } ?: layer.getInquirer()?.let { player ->
                    if (player.isFullScreen()) {
                        dispatchCommand(layer, LayerCommand(104))
                    }
                }
            }

            // Both panel buttons first hide the toolbar through the layer, then send a player
            // event; the speed branch also sets speedPanelShowing before sending.
            R.id.clarity_tv -> (callback as? ToolbarLayer)?.let {
                it.showToolbar(false)
                it.sendLayerEvent(PlayerEvent(1002))
            }

            R.id.speed_tv -> (callback as? ToolbarLayer)?.let {
                it.showToolbar(false)
                it.speedPanelShowing = true
                it.sendLayerEvent(PlayerEvent(1003))
            }
        }
    }

    // Hands the command to the layer host's command handler, if any.
    private fun dispatchCommand(layer: BaseLayer, command: LayerCommand) {
        val host = layer.layerHost
        if (host != null) {
            (host as LayerHostImpl).commandHandler?.handleCommand(command)
        }
    }

    override fun setCallback(callback: ToolbarCallback?) {
        this.callback = callback
    }

    /**
     * Reports the height of the bottom bar that matches the fullscreen flag, or 0 whenever the
     * toolbar is not VISIBLE.
     */
    override fun getBottomHeight(fullscreen: Boolean): Int {
        return if (visibility == VISIBLE) {
            if (fullscreen) {
                fullscreenBottom.height
            } else {
                halfscreenBottom.height
            }
        } else {
            0
        }
    }

    /**
     * Swaps between the two control sets. clarityTv is hidden in both modes, so only the speed
     * button appears. Entering fullscreen also refreshes the battery icon, clock text and
     * speed/clarity text and limits the title to one line; leaving fullscreen does not reset
     * maxLines.
     */
    override fun onFullscreenChanged(fullscreen: Boolean) {
        if (fullscreen) {
            ViewUtils.setVisibility(fullscreenPlayBtn, View.VISIBLE)
            ViewUtils.setVisibility(fullscreenTimeTv, View.VISIBLE)
            ViewUtils.setVisibility(speedTv, View.VISIBLE)
            ViewUtils.setVisibility(clarityTv, View.GONE)
            ViewUtils.setVisibility(fullscreenSeekBar, View.VISIBLE)
            ViewUtils.setVisibility(backIv, View.VISIBLE)
            ViewUtils.setVisibility(playBtn, View.GONE)
            ViewUtils.setVisibility(halfscreenBottom, View.GONE)
            updateBatteryIcon()
            videoCurrentTimeTv.text = SimpleDateFormat("", Locale.getDefault()).format(Date())
            titleTv.setMaxLines(1)
            // Title margins are 80, 32 and 60 dp here versus 52, 10 and 20 dp in half-screen mode,
            // each converted to pixels before the call.
            ViewUtils.setMargins(titleTv, ViewUtils.dp2px(context, 80f).toInt(), ViewUtils.dp2px(context, 32f).toInt(), ViewUtils.dp2px(context, 60f).toInt(), -3)
            updateResolutionText()
            updateSpeedText()
        } else {
            ViewUtils.setVisibility(fullscreenPlayBtn, View.GONE)
            ViewUtils.setVisibility(fullscreenTimeTv, View.GONE)
            ViewUtils.setVisibility(speedTv, View.GONE)
            ViewUtils.setVisibility(clarityTv, View.GONE)
            ViewUtils.setVisibility(fullscreenSeekBar, View.GONE)
            ViewUtils.setVisibility(backIv, View.GONE)
            ViewUtils.setVisibility(playBtn, View.VISIBLE)
            ViewUtils.setVisibility(halfscreenBottom, View.VISIBLE)
            ViewUtils.setMargins(titleTv, ViewUtils.dp2px(context, 52f).toInt(), ViewUtils.dp2px(context, 10f).toInt(), ViewUtils.dp2px(context, 20f).toInt(), -3)
        }
    }

    /**
     * Writes the buffered percentage to both bars, so switching modes needs no extra update.
     */
    override fun updateBufferProgress(loadPercent: Int) {
        seekBar.secondaryProgress = loadPercent.toFloat()
        fullscreenSeekBar.secondaryProgress = loadPercent.toFloat()
    }

    @SuppressLint("")
    override fun updateProgress(progress: Long, duration: Long) {
        // 400 ms is added before formatting, so 59,700 ms shows as 01:00 rather than 00:59.
        // Duration is refreshed even while seeking; the other fields wait until the drag ends.
        durationTv.text = formatTime(duration + 400)
        if (!seeking) currentTimeTv.text = formatTime(progress + 400)
        if (!seeking) seekBar.setProgress(CoroutineUtils.getProgressPercent(progress, duration))
        if (!seeking) fullscreenSeekBar.setProgress(CoroutineUtils.getProgressPercent(progress, duration))
        if (!seeking) fullscreenTimeTv.text = StringBuilder()
            .append(formatTime(progress + 400))
            .append('/')
            .append(formatTime(duration + 400)).toString()
    }

    // Formats milliseconds as total minutes and seconds, each at least two digits.
    private fun formatTime(milliseconds: Long): String {
        val builder = StringBuilder()
        // Minutes are not wrapped at the hour: 3,754,000 ms gives 62 minutes and 34 seconds,
        // "62:34", and 65,000 ms gives "01:05".
        val minutes = milliseconds / 60000L
        // Taking % 3600000 first leaves the same remainder modulo 60000, because 3600000 is a
        // multiple of 60000.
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

    // Set by the seek bar listener while the user drags; progress updates are skipped meanwhile.
    var seeking: Boolean = false

    var seekRatio: Float = 0f

    /**
     * Unregister errors are swallowed; clearing the field lets a later setToolbarVisible register
     * a fresh receiver.
     */
    override fun release() {
        batteryReceiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (ignored: Throwable) {
            }
        }
        batteryReceiver = null
    }

    /**
     * Null until the first setToolbarVisible call, and null again after release.
     */
    private var batteryReceiver: BatteryReceiver? = null

    /**
     * Handles battery-changed broadcasts with the same percent and charging rules as the sticky
     * read in setToolbarVisible; drops the update if the layout has already been
     * garbage-collected.
     */
    internal class BatteryReceiver : BroadcastReceiver() {

        var layoutRef: WeakReference<ToolbarLayout>? = null

        override fun onReceive(context: Context, intent: Intent) {
            val batteryParams = intent.extras
            if (batteryParams != null) {
                val level = batteryParams.getInt("level")
                val scale = batteryParams.getInt("scale")
                val status = batteryParams.getInt("status", BatteryManager.BATTERY_STATUS_UNKNOWN)
                if (scale > 0) {
                    // Computed before the weak reference is checked; for example, level 3 and
                    // scale 4 give 75.
                    val batteryLevelPct = level * 100 / scale
                    val outer: ToolbarLayout = layoutRef?.get() ?: return
                    outer.batteryLevel = batteryLevelPct
                    outer.charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    outer.updateBatteryIcon()
                }
            }
        }
    }
}
