/*
 * Item view for a step that is still running, with HTML-formatted status text and a speed-up
 * button. Showing the button and clicking it are both reported through TutorTracker. The button is
 * found through findCachedView, while the status text is looked up directly in
 * getCustomContentView.
 */
package com.pribelor.business.solving.asktutor.widgets

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.asktutor.TutorTracker
import com.ss.android.common.utility.extension.setVisible
import viewclick.ViewClickHelper

/**
 * Tutor处理流程步骤 正在运行的Item
 */
class TutorProcessStepRunningItemView(context: Context, attrs: AttributeSet?) :
        BaseItemView(context, attrs, 0) {

    val viewCache = mutableMapOf<Int, View>()

    override val contentView: View
        get() = LayoutInflater.from(context).inflate(
                R.layout.item_tutor_process_step_running,
                null,
                false
        )

    override fun findCachedView(id: Int): View? = viewCache.getOrPut(id) {
        findViewById(id) ?: return null
    }

    /**
     * 设置文本
     */
    fun setContentText(content: String) {
        (getCustomContentView()?.findViewById<View>(R.id.runningStatusText) as GTextView?)?.text =
                Html.fromHtml(content)
    }

    /**
     * 设置加速按钮是否可见
     */
    fun setSpeedUpVisibility(visible: Boolean) {
        (findCachedView(R.id.speedUpBtn) as GButton).setVisible(visible)
        // The speed-up area is reported on every call with true, repeat calls included, and hiding
        // the button reports nothing.
        if (visible) {
            TutorTracker.report("tutor_speedup_area", 0, null)
        }
    }

    /**
     * 设置加速按钮的点击事件
     */
    fun setBtnClickListener(block: (View) -> Unit) {
        // Wraps the caller's block so that the speedup click is tracked first and the block then
        // receives the clicked view.
        val clickAction: (view: View) -> Unit = {
            TutorTracker.track("speedup", "tutor_speedup_area")
            block(it)
        }
        (findCachedView(R.id.speedUpBtn) as GButton).apply {
            ViewClickHelper.setClickListener(this, clickAction)
        }
    }
}
