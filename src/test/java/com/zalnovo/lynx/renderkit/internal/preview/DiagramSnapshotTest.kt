package com.zalnovo.lynx.renderkit.internal.preview

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DiagramSnapshotTest {
    private val answers = mutableListOf<List<Any?>>()
    private val callback = Callback { answers.add(it.toList()) }

    private fun awaitAnswer(): List<Any?> {
        repeat(2000) {
            ShadowLooper.idleMainLooper()
            if (answers.isNotEmpty()) return answers.single()
            Thread.sleep(10)
        }
        error("no answer")
    }

    @Test
    fun attachedViewIsSavedAsAPngAndDetachedOneRefused() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).apply { setBackgroundColor(Color.RED) }
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(300, 150)) })
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 150)

        DiagramSnapshot.capture(view, callback)
        val (code, result) = awaitAnswer()
        assertEquals(0, code)
        result as JavaOnlyMap
        assertEquals(300, result["pixelWidth"])
        val file = File(Uri.parse(result["fileUrl"] as String).path!!)
        assertEquals(150, BitmapFactory.decodeFile(file.path).height)

        answers.clear()
        DiagramSnapshot.capture(View(activity), callback)
        assertEquals(8, answers.single()[0])
        assertEquals("detached", (answers.single()[1] as JavaOnlyMap)["code"])
    }
}
