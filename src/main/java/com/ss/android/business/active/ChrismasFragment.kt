/*
 * Shows a full-screen holiday dialog that logs a tracking event, plays an entrance Lottie
 * animation followed by a looping one, and plays looping music with a lyric line synced to
 * playback. A caller suspends in Launcher.show until the dialog settles. The ticket button resumes
 * the caller with true when hasParticipated is set, and onDestroy resumes it with false. The
 * stored continuation is cleared after its first resume, so only one result is ever delivered.
 * Music and the lyric timer start in onResume while soundOn is set, pause in onPause, and are
 * released in onDestroy.
 */
package com.ss.android.business.active

import android.animation.Animator
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.textview.FlatButton

import com.renvenia.android.h.intelligence.R
import ui.click.setOnClickBlock as setOnThrottleClickListener
import com.ss.android.common.utility.extension.showView
import app.core.ui.photosearch.listener.KeyAnimatorListener
import com.ss.android.common.utility.utils.ScreenUtils
import app.notch.screen.support.NotchScreenHolder
import com.welsato.common.track.TrackEvent

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 圣诞节活动弹窗
 */
class ChrismasFragment : DialogFragment() {

    /**
     * Read from arguments; selects the button and tip texts, the button's behaviour, the ticket
     * image, its margin and which animation set plays.
     */
    private var hasParticipated = false

    private var ticketTips: ImageView? = null
    private var lottieView: SafeLottieView? = null
    private var lottieViewAfter: SafeLottieView? = null

    /**
     * Set by show before the dialog appears; resumed at most once through resumeContinuation.
     */
    private var continuation: CancellableContinuation<Boolean>? = null

    private var lyricView: TextView? = null

    private var soundImage: ImageView? = null

    /**
     * Parallel to lyricPositions: lyricPositions[i] is the playback millisecond where lyrics[i]
     * begins, so it needs at least as many ascending entries. Lazy because resources need an
     * attached fragment.
     */
    private val lyrics: Array<out String> by lazy {
        resources.getStringArray(R.array.photosearch_chrismas_music)
    }

    private val lyricPositions : IntArray by lazy{
        resources.getIntArray(R.array.photosearch_chrismas_position)
    }

    private var timer: CountDownTimer? = null
    private var player: MediaPlayer? = null

    /**
     * Survives pause and resume, so a muted dialog stays silent after returning from the
     * background.
     */
    private var soundOn: Boolean = true

    /**
     * A value of 10 selects the ten-ticket image; any other value shows the one-ticket image.
     */
    private var ticketNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.photosearch_FullStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Consumes every key release, including the back key's, so the dialog can only be closed
        // through its own buttons.
        dialog.setOnKeyListener { _, _, event -> event.action == KeyEvent.ACTION_UP }
        val window = dialog.window
        if (window != null) {
            NotchScreenHolder.notchScreen?.setDisplayInNotch(window)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.photosearch_chrismas_layout, container, false)

        // Missing arguments fall back to one ticket and not participated; the keys must match
        // those written in show.
        ticketNum = arguments?.getInt("ticket_num") ?: 1

        hasParticipated = arguments?.getBoolean("has_participated") ?: false

        val type = if (hasParticipated) "received" else "notification"
        val handler = parentFragment as? ITrackHandler
        // Null values are skipped. The event goes through the parent's ITrackHandler when the
        // parent implements it, otherwise it is reported directly.
        val pairs = arrayOf<Pair<String, Any?>>("type" to type, "tickets" to ticketNum)
        val event = TrackEvent.create("chrismas_popup")
        for ((key, value) in pairs) {
            if (value != null) {
                event.params.put(key, value)
            }
        }
        if (handler != null) {
            EventLogger.trackEvent(handler, event)
        } else {
            EventLogger.reportEvent(event)
        }

        ticketTips = view.findViewById(R.id.ticket_tips)
        lottieView = view.findViewById(R.id.lottie_view)
        lottieViewAfter = view.findViewById(R.id.lottie_view_after)

        lottieView?.renderMode = RenderMode.HARDWARE
        lottieViewAfter?.renderMode = RenderMode.HARDWARE

        val ticketBtn = view.findViewById<FlatButton>(R.id.ticket_btn)
        ticketBtn.setText(
            if (hasParticipated) {
                R.string.photosearch_chrim_share_get_ticket
            } else {
                R.string.photosearch_chrim_get_it
            }
        )
        // When not participated, only dismiss runs, so the caller later receives false from
        // onDestroy.
        ticketBtn.setOnThrottleClickListener {
            //处理邀好友
            if (hasParticipated) {
                resumeContinuation(true)
            }
            dismiss()
        }

        view.findViewById<TextView>(R.id.ticket_get_tips).setText(
            if (hasParticipated) {
                R.string.photosearch_chrom_invite_tips
            } else {
                R.string.photosearch_chrom_sacn_tips
            }
        )

        //根据屏幕的宽度实行lottie的展示
        val lottieContainer = view.findViewById<View>(R.id.lottie_container)
        // Height follows screen width at a fixed ratio, e.g. 1080 px wide gives 1080 / 0.91019416
        // ≈ 1186.6, truncated to 1186 px.
        val l = (ScreenUtils.getScreenWidth(view.context) / 0.91019416F).toInt()
        // Reassigning layoutParams makes the new height take effect; nothing happens if the view
        // has no params yet.
        lottieContainer.layoutParams?.let { layoutParams ->
            layoutParams.height = l
            lottieContainer.layoutParams = layoutParams
        }

        view.findViewById<View>(R.id.close_img).setOnThrottleClickListener {
            dismiss()
        }
        //歌词
        lyricView = view.findViewById(R.id.lyric_view)
        //设置
        soundImage = view.findViewById(R.id.sound_img)
        // Each tap flips soundOn, swaps the icon and starts or pauses both the player and the
        // lyric timer.
        soundImage?.setOnThrottleClickListener {
            soundOn = !soundOn
            if (soundOn) {
                soundImage?.setImageResource(R.drawable.sound_open)
                startMusic()
            } else {
                soundImage?.setImageResource(R.drawable.sound_close)
                pauseMusic()
            }
        }

        if (hasParticipated) {
            playIntroAnimation(TICKET_IMAGE, TICKET_ENTER, TICKET_REPEAT)
        } else {
            playIntroAnimation(FOUNT_IMAGE, FOUNT_ENTER, FOUNT_REPEAT)
        }
        return view
    }


    /**
     * If the ticket button already resumed with true, the continuation is null and this false is
     * not delivered.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseMusic()
        resumeContinuation(false)
    }

    /**
     * The player is built once and reused after pauses, so playback continues from where it
     * stopped.
     */
    private fun startMusic() {
        //仅当第一次创建
        if (player == null) {
            player =
                MediaPlayer.create(BaseApplication.instance, R.raw.chrismas)
            // Restarting on completion loops the track indefinitely.
            player?.setOnCompletionListener {
                player?.start()
            }
            // Returning false makes MediaPlayer call the completion listener, which finds player
            // null after release and does nothing.
            player?.setOnErrorListener { _, _, _ ->
                releaseMusic()
                false
            }
        }
        player?.start()
        // pauseMusic discards the timer, so each resume builds a fresh one that polls every 300 ms
        // for up to three minutes.
        if (timer == null) {
            timer = object : CountDownTimer(AUDIO_DURATION, INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    // Uses 0 when there is no player, which matches only a lyric starting at 0.
                    val currentPosition = player?.currentPosition ?: 0
                    val lastIndex = lyrics.size - 1
                    // Finds the lyric whose range [start, next start) holds the position; the last
                    // lyric is open-ended. With positions [0, 4000, 9000] and position 5200, index
                    // 1 is chosen. A position before the first start leaves the text unchanged.
                    for (index in lyrics.indices) {
                        val beginIndex = lyricPositions[index]
                        val endIndex = if (index != lastIndex) {
                            lyricPositions[index + 1]
                        } else {
                            Int.MAX_VALUE
                        }
                        if (currentPosition >= beginIndex && currentPosition < endIndex) {
                            lyricView?.text = lyrics[index].substring(0) + "- "
                            break
                        }
                    }
                }

                override fun onFinish() {

                }
            }
            timer?.start()
        }
    }

    /**
     * Keeps the player for later reuse but drops the timer.
     */
    private fun pauseMusic() {
        player?.pause()
        timer?.cancel()
        timer = null
    }

    /**
     * Clearing the field makes any later call a no-op, so the continuation is never resumed twice.
     */
    fun resumeContinuation(result: Boolean) {
        continuation?.resume(result)
        this.continuation = null
    }

    /**
     * Called from onDestroy and the player's error listener; after it runs, startMusic will create
     * a new player.
     */
    private fun releaseMusic() {
        player?.release()
        player = null
        timer?.cancel()
        timer = null
    }

    override fun onPause() {
        super.onPause()
        pauseMusic()
    }

    /**
     * Music restarts here only if the user has not muted it.
     */
    override fun onResume() {
        super.onResume()
        if (soundOn) {
            startMusic()
        }
    }

    fun setContinuation(continuation: CancellableContinuation<Boolean>) {
        this.continuation = continuation
    }

    /**
     * Sizing and colours are applied here because the dialog window exists by onStart; the same
     * translucent colour fills the status bar and the background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        context?.let { context->
            val color = ContextCompat.getColor(context, R.color.gray_01_000000_A80)
            dialog?.window?.setStatusBarColor(color)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(color))
        }
    }

    /**
     * The ticket tip starts invisible, fades in with the entrance animation's progress and is
     * fully shown when the looping animation takes over in the second view.
     */
    private fun playIntroAnimation(
        imageAssets: String,
        enterAnimationName: String,
        repeatAnimationName: String
    ) {
        ticketTips?.run {
            showView()
            setImageResource(
                if (hasParticipated) {
                    R.drawable.chrismas_one_ticket_other
                } else {
                    if (ticketNum == 10) {
                        R.drawable.chrismas_ten_ticket_first
                    } else {
                        R.drawable.chrismas_one_ticket_first
                    }
                })

            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.bottomMargin = (if (hasParticipated) {
                    70
                } else {
                    135
                } * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
                layoutParams = params
            }
        }
        ticketTips?.alpha = 0f

        lottieView?.let { view ->
            view.scaleX = 1.5f; view.scaleY = 1.5f // Lottie 6 has no composition scale: the view is scaled
            view.setImageAssetsFolder(imageAssets)
            view.setAnimation(enterAnimationName)
            view.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {
                }

                // Swaps to the infinitely repeating animation in the second view, which uses the
                // same image folder.
                override fun onAnimationEnd(p0: Animator) {
                    lottieViewAfter?.setImageAssetsFolder(imageAssets)
                    lottieViewAfter?.setAnimation(repeatAnimationName)
                    lottieViewAfter?.repeatCount = LottieDrawable.INFINITE
                    lottieViewAfter?.addAnimatorListener(KeyAnimatorListener(this@ChrismasFragment))
                    lottieViewAfter?.showView()
                    lottieViewAfter?.playAnimation()

                    //显示抽奖码
                    ticketTips?.alpha = 1f
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationStart(p0: Animator) {

                }

            })
            // The tip's alpha tracks the entrance animation's fraction from 0 to 1.
            view.addAnimatorUpdateListener { valueAnimator ->
                //随动画进度显示抽奖码
                ticketTips?.alpha = valueAnimator.animatedFraction
            }
            view.playAnimation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Launcher {
        private const val TICKET_IMAGE = "chrismas/timages"
        private const val TICKET_ENTER = "chrismas/tenter/data.json"
        private const val TICKET_REPEAT = "chrismas/trepeat/data.json"

        private const val FOUNT_IMAGE = "chrismas/fimages"
        private const val FOUNT_ENTER = "chrismas/fenter/data.json"
        private const val FOUNT_REPEAT = "chrismas/frepeat/data.json"

        //音乐长度
        private const val AUDIO_DURATION = 3 * 60 * 1000L
        //音乐间隔
        private const val INTERVAL = 300L

        /**
         * Suspends until the dialog resolves: true only when a participated user taps the ticket
         * button, false when the dialog is destroyed any other way.
         */
        suspend fun show(
            fragmentManager: FragmentManager,
            ticketNum: Int,
            hasParticipated: Boolean
        ): Boolean {
            return suspendCancellableCoroutine { continuation ->
                ChrismasFragment().apply {
                    arguments = bundleOf(
                        "ticket_num" to ticketNum,
                        "has_participated" to hasParticipated
                    )
                }.apply {
                    setContinuation(continuation)
                }.show(fragmentManager, "chrismas")
            }
        }
    }
}
