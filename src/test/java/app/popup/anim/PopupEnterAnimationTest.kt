package app.popup.anim

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.anim.AnimController
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A Spark popup plays its enter animation as it shows. */
@RunWith(RobolectricTestRunner::class)
class PopupEnterAnimationTest {
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    @After
    fun closeTheActivity() {
        controller.pause().stop().destroy()
    }

    private fun show(configure: SparkPopupSchemaParam.() -> Unit): SparkPopup {
        val context = SparkContext().apply { t = "pribelor://lynxview_popup?url=https%3A%2F%2Fh%2Fp" }
        (context.y(-1) as SparkPopupSchemaParam).configure()
        val popup = SparkPopup()
        popup.A = context
        popup.m0(controller.get().supportFragmentManager, "popup")
        controller.get().supportFragmentManager.executePendingTransactions()
        return popup
    }

    @Test
    fun thePopupSlidesUpFromBelowAndFillsTheWidth() {
        val popup = show { resizeDuration = 200 }
        val view = popup.requireView()
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.layoutParams.width)
        assertTrue(view.translationY > 0f)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(0f, view.translationY)
        assertEquals(AnimController.AnimProcessType.DONE, popup.animController.processType)
    }

    @Test
    fun aCentredPopupWithoutAnimationIsDoneAtOnceAt300dp() {
        val popup = show { transitionAnimation = "none"; gravity = "center" }
        val view = popup.requireView()

        assertEquals(AnimController.AnimProcessType.DONE, popup.animController.processType)
        assertEquals((300 * view.resources.displayMetrics.density).toInt(), view.layoutParams.width)
    }
}
