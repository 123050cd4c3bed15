package com.zalnovo.lynx.renderkit.internal.svg

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zalnovo.lynx.renderkit.HostServices
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.PropsUpdater
import com.zenlafen.tasm.event.LynxCustomEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderKitSvgUITest {
    @Test
    fun withoutTheRendererTheSourceIsShownAsTextAndAnErrorReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = LynxContext(activity)
        val events = mutableListOf<LynxCustomEvent>()
        context.eventEmitter.addListener { events.add(it) }
        val services = HostServices()
        val behavior = RenderKitSvgBehavior(services)
        val ui = behavior.createUI(context, null) as RenderKitSvgUI
        ui.setSign(3)
        val view = ui.view as FrameLayout
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(200, 100)) })
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 100)

        val svg = "<svg xmlns=\"http://www.w3.org/2000/svg\"/>"
        PropsUpdater.updateProps(ui, StylesDiffMap(JavaOnlyMap(mapOf("source" to svg, "content-description" to "Chart"))))

        assertEquals("renderkit-svg-view", behavior.name)
        assertEquals("Chart", view.contentDescription)
        val fallback = view.getChildAt(1) as TextView
        assertEquals(View.VISIBLE, fallback.visibility)
        assertEquals(svg, fallback.text.toString())
        val error = events.single()
        assertEquals("error", error.name)
        assertEquals(3, error.sign)
        assertEquals(5, error.params["code"])
        assertEquals("host", error.params["stage"])
        assertEquals("svg-render-failed", services.diagnostics.entries.single().code)
    }
}
