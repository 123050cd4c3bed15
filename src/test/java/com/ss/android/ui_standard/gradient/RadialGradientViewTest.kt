package com.ss.android.ui_standard.gradient

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.welsato.h.ei_spark.proto.PB_EI_SPARK
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The circle filled with a radial gradient of the colors it is given. */
@RunWith(RobolectricTestRunner::class)
class RadialGradientViewTest {

    private fun color(hex: String) = PB_EI_SPARK.Color().apply { color = hex; transparency = 1f }

    /** The shader the view fills its circle with. */
    private fun RadialGradientView.drawnShader(): Shader? {
        var shader: Shader? = null
        draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                shader = paint.shader
            }
        })
        return shader
    }

    @Test
    fun colorsSetAfterLayoutAreDrawn() {
        val view = RadialGradientView(RuntimeEnvironment.getApplication())
        view.setColorList(listOf(color("#FF0000"), color("#0000FF")))
        view.layout(0, 0, 100, 100)
        val before = view.drawnShader()
        view.setColorList(listOf(color("#00FF00"), color("#0000FF")))
        assertNotSame(before, view.drawnShader())
    }
}
