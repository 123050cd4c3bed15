package app.common.core.service.live

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.ss.android.service.live.LiveProcessState
import com.ss.commonbusiness.context.BaseActivity

/**
 * The live tutoring service: the tutoring session's state and times, asking a live tutor, the
 * floating window and the process state observers.
 */
interface TutorLiveService {
    suspend fun checkTutorLiveWhenColdStart()

    fun isTutoringEnd(): Boolean

    fun getEstimateMatchTime(): Long

    fun getMatchingStartTime(): Long

    fun getClassStartTime(): Long

    fun getTutoringQuestionId(): Long

    fun isInTutoring(): Boolean

    fun askLiveTutor(
        activity: BaseActivity,
        start: Boolean,
        eduClassId: Long,
        subjectId: Int,
        revise: Int,
        homeWork: Boolean,
        doAction: () -> Unit
    )

    fun dismissFloatWindow()

    fun bindTextureContainer(textureContainer: FrameLayout)

    fun tryShowOrRefresh(activity: Activity)

    fun showTutoringDialog(withShare: Boolean, action: () -> Unit)

    fun observeLiveProcessState(observer: Observer<LiveProcessState>)

    fun removeObserverLiveProcessState(observer: Observer<LiveProcessState>)
}
