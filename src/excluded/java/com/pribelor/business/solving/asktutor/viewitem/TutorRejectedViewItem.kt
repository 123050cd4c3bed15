/*
 * Describes the step shown when a tutor rejects the question, wrapping the reject data and a
 * callback for when a countdown ends; the creator pairs it with TutorRejectedViewHolder and the
 * tutor_process_rejected layout.
 */
package com.pribelor.business.solving.asktutor.viewitem

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.asktutor.widgets.ProcessStep
import com.pribelor.business.solving.asktutor.widgets.TutorRejectData
import presenter.PresenterCreator
import viewholder.PresenterViewHolder

/**
 * Passes a fixed log item type of reask and a review count of 8 to StopRecordTask.
 */
class TutorRejectedViewItem(
    title: String,
    step: ProcessStep,
    val data: TutorRejectData,
    val onCountDownFinish: () -> Unit
) : StopRecordTask(title, step, "reask", 8) {
    /**
     * Only the six listed data fields decide sameness; title, step and onCountDownFinish are
     * ignored, so a new callback alone does not make the content differ.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return (other is TutorRejectedViewItem)
            && other.data.rejectReason == data.rejectReason
            && other.data.solutionUrl == data.solutionUrl
            && other.data.startTimeInSecond == data.startTimeInSecond
            && other.data.countDownSeconds == data.countDownSeconds
            && other.data.totalPointAmount == data.totalPointAmount
            && other.data.refundPointAmount == data.refundPointAmount
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<TutorRejectedViewItem>() {
            override fun layoutId(): Int {
                return R.layout.tutor_process_rejected
            }

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): PresenterViewHolder<TutorRejectedViewItem> {
                return TutorRejectedViewHolder(view)
            }
        }
    }
}
