/*
 * Implements TutorLiveService so that every call does nothing and every query returns a fixed
 * value. Tutoring is reported as ended and not in progress, all time queries return zero, and the
 * question id is -1. The doAction and dialog action callbacks passed in are never invoked.
 * Observers registered for LiveProcessState never receive a value, so callers see no state
 * changes.
 */
package com.ss.android.service.live

import android.app.Activity
import android.widget.FrameLayout

import androidx.annotation.Keep

import com.ss.commonbusiness.context.BaseActivity

import androidx.lifecycle.Observer

import app.common.core.service.live.TutorLiveService

@Keep
class TutorLiveServiceNoop: TutorLiveService {
    /**
     * Returns at once without suspending on any work.
     */
    override suspend fun checkTutorLiveWhenColdStart() {

    }

    /**
     * Agrees with isInTutoring returning false.
     */
    override fun isTutoringEnd(): Boolean {
        return true
    }

    override fun getEstimateMatchTime(): Long {
        return 0L
    }

    /**
     * Has no override modifier, so it is reachable only through this concrete type, not through
     * TutorLiveService.
     */
    fun showFloatWindow() {

    }

    fun collapseLiveFloatWindow() {

    }

    override fun getMatchingStartTime(): Long {
        return 0L
    }

    override fun getClassStartTime(): Long {
        return 0L
    }

    /**
     * Returns -1 here, while the time queries return 0.
     */
    override fun getTutoringQuestionId(): Long {
        return -1L
    }

    override fun isInTutoring(): Boolean {
        return false
    }

    /**
     * All arguments are ignored, and doAction is never called, so any follow-up work a caller
     * passes in does not run.
     */
    override fun askLiveTutor(
        activity: BaseActivity,
        start: Boolean,
        eduClassId: Long,
        subjectId: Int,
        revise: Int,
        homeWork: Boolean,
        doAction: () -> Unit
    ) {
    }

    override fun dismissFloatWindow() {

    }

    override fun bindTextureContainer(textureContainer: FrameLayout) {

    }

    override fun tryShowOrRefresh(activity: Activity) {

    }

    override fun showTutoringDialog(withShare: Boolean, action: () -> Unit) {

    }

    /**
     * Like showFloatWindow, this is not an interface member.
     */
    fun unbindTextureContainer(textureContainer: FrameLayout) {
    }

    override fun observeLiveProcessState(observer: Observer<LiveProcessState>) {
    }

    override fun removeObserverLiveProcessState(observer: Observer<LiveProcessState>) {
    }
}
