/*
 * Describes a process step that is still running (inviting, solving or reviewing), with its
 * subtitle, timing, optional speed-up info and callback, and an optional fragment manager.
 * StopRecordTask receives the title, step, log type and review count. The creator binds the item
 * to StepRunningViewHolder with the tutor_process_step_running layout, and StepRunningSpeedUpClick
 * reads these fields when speed-up is clicked.
 */
package com.pribelor.business.solving.asktutor.viewitem

import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.y_2
import androidx.fragment.app.z_2
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.asktutor.widgets.ProcessStep
import com.welsato.h.question.proto.PB_QUESTION
import presenter.PresenterCreator
import viewholder.PresenterViewHolder

class StepRunningViewItem(
    title: String,
    val subtitle: String? = "",
    val runningStep: RunningStep,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val duration: Long = 0,
    
    val tutorSpeedUpInfo: PB_QUESTION.TutorSpeedUpInfo? = null,
    
    val onSpeedUp: (() -> Unit)? = null,
    
    step: ProcessStep,
    logItemType: String = "",
    fragmentManager: z_2? = null,
    reviewCount: Int? = null,
) : StopRecordTask(title, step, logItemType, reviewCount) {

    /**
     * StepRunningSpeedUpClick reads this to show its dialog; null makes that click do nothing.
     */
    val fragmentManager: y_2? = fragmentManager

    /**
     * startTime, endTime, duration, onSpeedUp, fragmentManager and reviewCount are not compared,
     * so items differing only in those count as the same content.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return (other is StepRunningViewItem) &&
            other.title == title &&
            other.subtitle == subtitle &&
            other.step == step &&
            other.logItemType == logItemType &&
            other.runningStep == runningStep &&
            other.tutorSpeedUpInfo == tutorSpeedUpInfo
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<StepRunningViewItem>() {
            override fun layoutId(): Int {
                return R.layout.tutor_process_step_running
            }

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): PresenterViewHolder<StepRunningViewItem> {
                return StepRunningViewHolder(view)
            }
        }
    }
}
