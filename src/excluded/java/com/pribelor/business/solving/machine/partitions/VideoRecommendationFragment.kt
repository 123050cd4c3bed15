/*
 * Shows a recommended explanation video for the current question and, when one exists, a card for
 * its first course album, all fed by the activity-scoped MachineSolvingViewModel. onViewCreated
 * records the screen height, registers observers on the video-detail and course-info live data,
 * then calls loadRecommendation. A non-null video response binds the video, asks the view model
 * for album info and reports visibility through onVideoPageVisible. The course-info response fills
 * the album card and switches between album views and the free-trial label. checkImpression reads
 * the ids stored during binding to report impressions.
 */
package com.pribelor.business.solving.machine.partitions

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.NetworkUtils
import com.pribelor.business.solving.R
import com.pribelor.business.solving.base.BaseSolvingFragment
import com.pribelor.business.solving.machine.MachineSolvingViewModel
import com.pribelor.business.solving.track.ImpressionTracker
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO
import com.ss.android.business.courses.R as CoursesR
import com.ss.android.business.courses.detail.CourseDetailActivity
import com.ss.android.business.courses.detail.CourseDetailViewModel
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.ui.dialog.DialogHelper
import com.ss.android.ui.extension.hide
import com.ss.android.ui.extension.isDisplayed
import com.ss.android.ui.extension.show
import com.ss.android.ui.image.ImageLoader
import com.ss.android.ui.screen.getScreenHeight
import com.ss.android.video.player.CourseVideoPlayer
import com.ss.common.ehivideo.LandscapeVideoActivity
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.solving_video_layout.*
import kotlinx.coroutines.launch
import kotlin.reflect.full.primaryConstructor

/**
 * 视频讲解区Fragment
 */
@Keep
class VideoRecommendationFragment : BaseSolvingFragment() {

    /**
     * Scoped to the activity, so this fragment shares its question, request id and loaded
     * responses with the activity's other users of MachineSolvingViewModel.
     */
    private val solvingViewModel by activityViewModels<MachineSolvingViewModel>()

    private var videoManager: CourseVideoPlayer? = null

    private var albumId: Long? = null

    /**
     * Screen height in pixels, read once in onViewCreated and used by isTargetVisible as the lower
     * bound of the visible area.
     */
    private var windowHeight = 0

    private var videoId: String? = null

    private var tracker: ImpressionTracker? = null
    /**
     * Views that were displayed but not yet on screen; a view must pass through this set before
     * its impression is reported.
     */
    private val impressionViewMap = mutableSetOf<View>()

    /**
     * Receives false when the video response is null and true once a video is bound, so a host can
     * react to the section appearing or disappearing.
     */
    var onVideoPageVisible: (visible: Boolean) -> Unit = {}

    override fun fragmentLayoutId(): Int {
        return R.layout.solving_video_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker = ImpressionTracker(this)
        windowHeight = requireActivity().getScreenHeight()
        initViewModel()
    }

    private val impressionAction = Runnable {
        checkImpression()
    }

    /**
     * Same two-step rule for each view: a displayed view first seen off screen is added to the
     * set, and the next check that finds it on screen reports the impression and removes it. A
     * view that is already on screen the first time it is checked is never added, so no impression
     * is sent for it.
     */
    private fun checkImpression() {
        if(isTargetVisible(history_video_view)){
            if(impressionViewMap.contains(history_video_view)){
                videoId?.let { _videoId ->
                    tracker?.trackVideoImpression(_videoId, getQuestionId().toString())
                }
                impressionViewMap.remove(history_video_view)
            }
        }else{
            if(history_video_view.isDisplayed() && !impressionViewMap.contains(history_video_view)){
                impressionViewMap.add(history_video_view)
            }
        }

        if(isTargetVisible(history_video_album_rl)){
            if(impressionViewMap.contains(history_video_album_rl)){
                albumId?.let { _albumId ->
                    tracker?.trackAlbumImpression(_albumId.toString())
                }
                impressionViewMap.remove(history_video_album_rl)
            }
        }else{
            if(history_video_album_rl.isDisplayed() && !impressionViewMap.contains(history_video_album_rl)){
                impressionViewMap.add(history_video_album_rl)
            }
        }
    }

    // Reads the Param from the arguments, falling back to building one through its primary constructor.
    private fun getQuestionId(): Long {
        // Arguments are keyed by the Param class's Java name.
        val param = arguments?.getParcelable<Param>(Param::class.java.name)
            ?: Param::class.primaryConstructor!!.callBy(emptyMap())
        return param.questionId
    }

    private fun initViewModel() {
        solvingViewModel.videoDetailLiveData()
            .observe(viewLifecycleOwner) { videoDetailResp ->
                if (videoDetailResp == null) {
                    history_video_layout.hide()
                    history_video_view.hide()
                    onVideoPageVisible.invoke(false)
                } else {
                    val question = solvingViewModel.getQuestion()
                    // A null albumIDs list hides the album card. An empty list neither loads album
                    // info nor changes the album views.
                    if(question != null && question.albumIDs != null){
                        if(question.albumIDs.size > 0){
                            // Only the first album id is requested, and a missing region is sent
                            // as an empty string.
                            solvingViewModel.loadAlbumInfo(
                                question.albumIDs[0],
                                question.albumRegion ?: ""
                            )
                        }
                    }else{
                        updateAlbumViewsVisible(false)
                    }
                    initVideoView(videoDetailResp)
                    history_video_layout.show()
                    history_video_view.show()
                    onVideoPageVisible.invoke(true)
                }
            }
        solvingViewModel.courseInfoLiveData()
            .observe(viewLifecycleOwner) { courseInfoResp ->
                if(courseInfoResp != null){
                    initCourseView(courseInfoResp)
                    updateAlbumViewsVisible(true)
                }else{
                    updateAlbumViewsVisible(false)
                }
            }

        // Called after both observers are registered.
        solvingViewModel.loadRecommendation()
    }

    /**
     * The free-trial label is always shown exactly when the album views are hidden.
     */
    private fun updateAlbumViewsVisible(visible: Boolean) {
        if (visible) {
            history_video_line.show()
            history_full_course_tv.show()
            history_video_album_rl.show()

            history_free_trial_tv.hide()
        } else {
            history_video_line.hide()
            history_full_course_tv.hide()
            history_video_album_rl.hide()

            history_free_trial_tv.show()
        }
    }

    private fun initVideoView(videoDetailResp: PB_EI_COMMERCE_VIDEO.VideoDetailResp) {
        lifecycleScope.launch {
            // Runs in lifecycleScope. Binding stops silently if the fragment has no activity or
            // the response has no videos. Only the first video is used.
            val activity = getLifecycleActivity() ?: return@launch
            val videos = videoDetailResp.videos ?: return@launch
            val videoInfo = videos.firstOrNull() ?: return@launch

            // The player is created lazily, once per fragment instance, and reused on later
            // responses.
            if (videoManager == null) {
                videoManager = CourseVideoPlayer()
            }

            // Stored so checkImpression can report this video's impression.
            videoId = videoInfo.vid
            val videoCover = videoInfo.coverUrl
            if (!videoCover.isNullOrEmpty()) {
                ImageLoader.setImageWithoutRetry(history_video_image, videoCover)
            }
            history_video_duration.text =
                CourseDetailViewModel.formatVideoDuration(videoInfo.duration)
            history_video_view.setOnClickListener {
                // Opening the video is blocked when this check fails, and a network-error dialog
                // is shown instead.
                val isNetOk = NetworkUtils.e(activity)
                if (!isNetOk) {
                    DialogHelper.make(requireActivity())
                        .setMessage(getString(R.string.ui_standard_network_exception))
                        .show()
                } else {
                    // A null or empty title is passed on as an empty string.
                    val vidTitle = if (!videoInfo.title.isNullOrEmpty()) {
                        videoInfo.title
                    } else {
                        ""
                    }
                    LandscapeVideoActivity.start(
                        activity, videoInfo.vid, vidTitle, videoInfo.coverUrl,
                        videoDetailResp.vidRegion, solvingViewModel.getRequestId(), getPageInfo()
                    )
                }
            }
        }
    }

    private fun initCourseView(courseInfoResp: PB_EI_COMMERCE_VIDEO.CourseInfoResp) {
        lifecycleScope.launch {
            // Only the first album is bound. A null or empty album list leaves the card's text and
            // click handler unchanged, though the observer still shows the album views.
            courseInfoResp.albums?.let { albums ->
                val albumInfo = albums.firstOrNull() ?: return@let
                // Kept for the album impression in checkImpression.
                albumId = albumInfo.iD
                val coverUrl = albumInfo.coverUrl
                if (!coverUrl.isNullOrEmpty()) {
                    ImageLoader.setImageWithoutRetry(course_image, coverUrl)
                }
                course_title.text = albumInfo.title
                course_lesson.text =
                    getString(CoursesR.string.courses_course_count, albumInfo.videoCount.toString())
                course_duration.text =
                    CourseDetailViewModel.formatAlbumDuration(albumInfo.totalDuration)

                history_video_album_rl.setOnClickListener {
                    CourseDetailActivity.start(requireActivity(), albumInfo.iD, getPageInfo())
                }
            }
        }
    }

    /**
     * Checks only the view's top edge in window coordinates. With windowHeight 2000, a top of 500
     * is visible and 2100 is not.
     */
    private fun isTargetVisible(view: View): Boolean {
        val onScreen = IntArray(2)
        view.getLocationInWindow(onScreen)
        // A top of exactly 0 counts as not visible.
        if (onScreen[1] == 0) {
            return false
        }

        if(windowHeight < onScreen[1]){
            return false
        }
        return true
    }

    /**
     * 视频讲解页的参数
     */
    @Parcelize
    data class Param(val questionId: Long) : FragmentParam<VideoRecommendationFragment>
}
