package com.pribelor.business.ppl.query.sub.copilot

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.android.ehi.ui.view.GTextView
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.rotatetext.RotateAnimText
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.splitlayout.SplitLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The copilot panel's own views: the rotating text, the step check box, the source row. */
@RunWith(RobolectricTestRunner::class)
class CopilotViewsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val main = shadowOf(Looper.getMainLooper())

    private fun <V : View> show(view: V): V = view.also { activity.setContentView(FrameLayout(activity).apply { addView(it) }) }

    private fun RotateAnimText.texts() = (0 until childCount).map { (getChildAt(it) as GTextView).text.toString() }

    @Test
    fun anAnimatedTextChangeKeepsTheOldLineUntilItHasFadedAndAPlainOneReplacesItAtOnce() {
        val text = show(RotateAnimText(activity, null))
        text.updateText("Reading the question", false)
        main.idle()
        assertEquals(listOf("Reading the question"), text.texts())

        text.updateText("Searching sources", true)
        main.idle()
        assertEquals(listOf("Reading the question", "Searching sources"), text.texts())
        main.idleFor(Duration.ofMillis(250))
        assertEquals(listOf("Searching sources"), text.texts())

        text.updateText("Writing the answer", false)
        main.idle()
        assertEquals(listOf("Writing the answer"), text.texts())
    }

    @Test
    fun theCheckBoxPlaysItsDoneAnimationOnlyAfterLoadingAndThenShowsTheDoneIcon() {
        val box = show(CopilotCheckBox(activity, null))
        val b = box.binding
        fun shown() = listOf(b.initOrDone, b.loading, b.doneAnim).map { it.visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false), shown())

        box.setStatus(CopilotCheckBox.CheckBoxStatus.LOADING)
        assertEquals(listOf(true, true, false), shown())
        box.setStatus(CopilotCheckBox.CheckBoxStatus.DONE)
        assertEquals(listOf(false, false, true), shown())
        main.idleFor(Duration.ofMillis(600))
        assertEquals(listOf(true, false, false), shown())

        // Straight from the start to done: the static icon, no animation.
        val other = show(CopilotCheckBox(activity, null))
        other.setStatus(CopilotCheckBox.CheckBoxStatus.DONE)
        assertEquals(listOf(true, false, false), other.binding.run { listOf(initOrDone, loading, doneAnim).map { it.visibility == View.VISIBLE } })
    }

    @Test
    fun aSecondDoneKeepsItsAnimationForTheFullDelay() {
        val box = show(CopilotCheckBox(activity, null))
        fun shown() = box.binding.run { listOf(initOrDone, loading, doneAnim).map { it.visibility == View.VISIBLE } }
        box.setStatus(CopilotCheckBox.CheckBoxStatus.LOADING)
        box.setStatus(CopilotCheckBox.CheckBoxStatus.DONE)
        main.idleFor(Duration.ofMillis(300))
        box.setStatus(CopilotCheckBox.CheckBoxStatus.LOADING)
        box.setStatus(CopilotCheckBox.CheckBoxStatus.DONE)

        // 500 ms after the first done, only 200 ms into the second one's animation.
        main.idleFor(Duration.ofMillis(200))
        assertEquals(listOf(false, false, true), shown())
        main.idleFor(Duration.ofMillis(400))
        assertEquals(listOf(true, false, false), shown())
    }

    @Test
    fun theSourceRowSharesItsWidthAmongTheSourcesAndPutsTheAddButtonLast() {
        val row = show(SplitLayout(activity, null))
        val sources = List(3) { GTextView(activity).apply { text = "A long source title number $it" } }
        sources.forEach { row.addView(it) }
        row.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST))
        row.layout(0, 0, 600, row.measuredHeight)

        val gap = (8 * activity.resources.displayMetrics.density).toInt()
        val share = (600 - row.addBtn.root.measuredWidth - 3 * gap) / 3
        sources.forEach { assertEquals(share, it.measuredWidth) }
        assertEquals(sources[0].right + gap, sources[1].left)
        assertEquals(sources[2].right + gap, row.addBtn.root.left)
    }
}
