/*
 * Base class for guide stages that play a bundled video. prepareContent shows the video views,
 * binds the player, callback and images, and starts playback; if anything throws, it falls back to
 * the keyframe through onEnter. fadeInContent then schedules each content stage on the root view
 * after its delay, and clearPending cancels those tasks whenever the stage finishes or falls back.
 * Pause, resume and release only post runnables to the player's videoHandler rather than running
 * inline. Subclasses supply the video source and the configuration hooks.
 */
package com.ss.android.business.guide.content

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.guide.NewUserGuideActivity
import com.ss.android.business.guide.widget.SolnoNorPlayerView
import solnonor.ForwardRunnable
import solnonor.PausePlayerRunnable
import solnonor.StartPlayerRunnable
import kotlin.jvm.internal.Ref
import logging.Logger

/**
 * 视频派生类 — 持有视频来源和播放生命周期；所有播放器状态仅属于该 stage 实例
 */
abstract class NewUserSolnoNorStage : BaseGuideContentProvider() {

    var videoPlayer: SolnoNorPlayerView? = null
    var firstFrameView: ImageView? = null
    var keyframeView: ImageView? = null
    var rootView: View? = null
    /**
     * Delayed stage tasks posted on rootView, kept so that clearPending can remove them before
     * they run.
     */
    val pendingRunnables = mutableListOf<Runnable>()

    /**
     * 子类实现的配置回调
     */
    abstract fun configureFirstFrame()
    abstract fun configurePlayer()
    abstract fun getVideoResId(): Int
    abstract fun getVideoAssetPath(): String
    /**
     * Called inside the try just before playAsset, so an exception here also ends in the keyframe
     * fallback.
     */
    abstract fun prepareVideo()
    /**
     * Null or empty means there is no timed content, and fadeInContent shows the buttons at once.
     */
    open fun getStages(): List<CommonContentStage>? = null

    /**
     * appearDelayMs goes straight to postDelayed, so each stage's delay counts from the
     * fadeInContent call, not from the previous stage.
     */
    data class CommonContentStage(
        val appearDelayMs: Long,
        val titleResId: Int?,
        val descResId: Int?,
        val showButton: Boolean,
    )

    /**
     * 模板方法（final）：显示视频区域、绑定播放器并开始播放，播放失败时回退到关键帧图
     */
    final override fun prepareContent(rootParent: ConstraintLayout) {

        val videoGroup = rootParent.findViewById<View>(R.id.newUserSolnoNorGroup)
        videoGroup?.visibility = View.VISIBLE

        val videoMask = rootParent.findViewById<View>(R.id.videoMask)
        videoMask?.visibility = View.VISIBLE

        val lottieView = rootParent.findViewById<View>(R.id.newUserGuideBackLottie)
        lottieView?.visibility = View.GONE

        // 找到本阶段持有的视频播放器与图片视图
        val player = rootParent.findViewById<SolnoNorPlayerView>(R.id.newUserSolnoNor)
        val firstFrame = rootParent.findViewById<ImageView>(R.id.newUserSolnoNorFirstFrame)
        val keyframe = rootParent.findViewById<ImageView>(R.id.newUserSolnoNorKeyframe)

        videoPlayer = player
        firstFrameView = firstFrame
        keyframeView = keyframe

        // ① videoTag 记录 item id，方便日志追踪
        player.videoTag = id
        // ② 关联首帧图和关键帧图
        player.previewImage = firstFrame
        player.placeholderImage = keyframe
        // ③ 注册播放回调：播放错误、创建超时、创建失败都转给 onEnter()
        player.callback = SolnoNorCallback(this, rootParent)

        configureFirstFrame()

        /**
         * The debug failure flag is cleared before configurePlayer runs, while the first-frame
         * delay is reset after it.
         */
        player.debugSimulateFailure = false

        configurePlayer()

        player.debugSimulateFirstFrameDelay = 0L

        // 播放视频；出现异常时回退到关键帧图
        try {
            val videoFileName = getVideoAssetPath()
            val placeholderResId = getVideoResId()
            prepareVideo()
            // The subclass resource is passed as the placeholder, alongside a fixed keyframe
            // drawable and the asset path.
            player.playAsset(placeholderResId, R.drawable.guide_video_ai_tutor_1_key_frame, videoFileName)
        } catch (t: Throwable) {
            Logger.e("NewUserSolnoNor", "playAsset failed item=$id", t)
            // Any throwable from the hooks or from playAsset leads to the same fallback the player
            // callbacks use.
            onEnter()
        }
    }
    /**
     * 模板方法（final）：公共封装播放器释放与UI隐藏
     */
    final override suspend fun onShowFinish(pageView: View, activity: Activity, showFinishType: Boolean) {
        clearPending()
        // 当新人引导展示完成时候，释放播放器资源
        if (!showFinishType) {
            firstFrameView?.visibility = View.GONE
            keyframeView?.visibility = View.GONE
            // Alpha 0 hides the player without changing its visibility or layout.
            videoPlayer?.alpha = 0f
            videoPlayer?.let { player ->
                Logger.d(player.getLogTag(), "[Public API] release()")
                player.videoHandler?.post(ForwardRunnable(player))
            }
        }
    }

    final override fun onPause() {
        videoPlayer?.let { player ->
            Logger.d(player.getLogTag(), "[Public API] pause()")
            player.videoHandler?.post(PausePlayerRunnable(player))
        }
    }

    final override fun onResume() {
        videoPlayer?.let { player ->
            Logger.d(player.getLogTag(), "[Public API] start()")
            player.videoHandler?.post(StartPlayerRunnable(player))
        }
    }

    final override fun onEnter() {
        // Fallback path: it cancels scheduled content, swaps the video for the keyframe image,
        // releases the player and refreshes the buttons with false.
        clearPending()
        // 强制回退到占位图
        keyframeView?.visibility = View.VISIBLE
        firstFrameView?.visibility = View.GONE
        videoPlayer?.alpha = 0f
        videoPlayer?.let { player ->
            Logger.d(player.getLogTag(), "[Public API] release()")
            player.videoHandler?.post(ForwardRunnable(player))
        }
        refreshButtons(false)
    }

    /**
     * 模板方法（final）：按 stages 的延迟依次展示各段内容；没有 stages 时直接刷新按钮
     */
    final override fun fadeInContent(rootView: ConstraintLayout) {
        clearPending()
        // Stages are ordered by StartTimeComparator, and an empty list is handled like null.
        val stageList = getStages()?.sortedWith(StartTimeComparator<CommonContentStage>())?.takeIf { it.isNotEmpty() }
        if (stageList != null) {
            this.rootView = rootView

            val length = stageList.size
            for (i in 0 until length) {
                val stage = stageList[i]
                // 任务持有指向自身的引用，以便执行时找到自己
                val runnableRef = Ref.ObjectRef<Runnable>()
                // The holder is filled after construction, so the runnable receives a reference
                // that points to itself.
                runnableRef.element = GuideStageRunnable(this, i, stage, runnableRef)
                pendingRunnables.add(runnableRef.element)
                // Delays of 300 and 1200 show the two stages 300ms and 1200ms after this call, not
                // after one another.
                rootView.postDelayed(runnableRef.element, stage.appearDelayMs)
            }
        } else {
            refreshButtons(true)
        }
    }

    /**
     * 移除尚未执行的延迟任务
     */
    fun clearPending() {
        // Callbacks can only be removed while rootView is known; the list is cleared either way.
        rootView?.let { rootView ->
            val size = pendingRunnables.size
            for (i in 0 until size) {
                rootView.removeCallbacks(pendingRunnables[i])
            }
        }
        // Resetting rootView makes a later fadeInContent set it again.
        rootView = null
        pendingRunnables.clear()
    }

    final override fun attachView(
        rootParent: ConstraintLayout,
        context: NewUserGuideActivity
    ) {
        // Restores full opacity and visibility of the video group each time the view is attached.
        rootParent.findViewById<View>(R.id.newUserSolnoNorGroup)?.apply {
            alpha = 1f
            visibility = View.VISIBLE
        }
    }
}
