package com.ss.android.business.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.edu.biz.home.widget.TutorFloatProvider
import app.edu.framework.context.event.TutorFloatStateChangeEvent
import com.welsato.h.question.proto.PB_QUESTION.QuestionAggregation
import org.greenrobot.eventbus.EventBus

/**
 * Shows how many questions are with a tutor; a tap expands or collapses it.
 */
class TutorProcessFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    private var provider: TutorFloatProvider? = null
    private var expanded = false
    private var state = 0

    init {
        setOnClickListener {
            expanded = !expanded
            updateState(state, false)
            EventBus.getDefault().post(TutorFloatStateChangeEvent())
        }
    }

    fun setProvider(provider: TutorFloatProvider) {
        this.provider = provider
    }

    fun isExpanded(): Boolean = expanded

    /** The state is the number of questions; 0 hides the view. */
    fun updateState(state: Int, animate: Boolean) {
        this.state = state
        visibility = if (state > 0) View.VISIBLE else View.GONE
        text = if (expanded) "$state" else ""
        if (animate && state > 0) startAnim(true)
    }

    fun startAnim(restart: Boolean) {
        if (restart) animate().cancel()
        alpha = 0.5f
        animate().alpha(1f).setDuration(300L).start()
    }

    fun stopAnim() {
        animate().cancel()
        alpha = 1f
    }

    companion object {
        fun computeState(list: List<QuestionAggregation>?): Int = list?.size ?: 0
    }
}
