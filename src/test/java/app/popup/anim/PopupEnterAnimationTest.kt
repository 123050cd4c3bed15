package app.popup.anim

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.anim.AnimController
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.hybrid.spark.view.RadiusLayout
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A Spark popup sets up its mask and container and plays its enter animation as it shows. */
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

    private fun SparkPopup.mask() = (requireView() as FrameLayout).getChildAt(0)
    private fun SparkPopup.container() = (requireView() as FrameLayout).getChildAt(1) as RadiusLayout

    @Test
    fun aBottomPopupSlidesUpFullWidthWithItsTopCornersRounded() {
        val popup = show { resizeDuration = 200; radius = 8f }
        val box = popup.container()
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, box.layoutParams.width)
        assertArrayEquals(floatArrayOf(8f, 8f, 8f, 8f, 0f, 0f, 0f, 0f), box.d, 0f)
        assertTrue(box.translationY > 0f)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertEquals(View.VISIBLE, box.visibility)
        assertEquals(0f, box.translationY)
        assertEquals(1f, popup.mask().alpha)
        assertEquals(AnimController.AnimProcessType.DONE, popup.animController.processType)
    }

    @Test
    fun aCentredPopupWithoutAnimationOrMaskIsDoneAtOnce300dpWideAndRoundAllOver() {
        val popup = show { transitionAnimation = "none"; gravity = "center"; radius = 8f; showMask = false }
        val box = popup.container()

        assertEquals(AnimController.AnimProcessType.DONE, popup.animController.processType)
        assertEquals((300 * box.resources.displayMetrics.density).toInt(), box.layoutParams.width)
        assertArrayEquals(FloatArray(8) { 8f }, box.d, 0f)
        assertEquals(0f, popup.mask().alpha)
    }
}
