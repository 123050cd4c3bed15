package com.pribelor.business.glivetutor.bizui.view

import android.view.animation.LinearInterpolator
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live tutor input's keyboard animation: each phase reaches the page's handler, and without one the insets and bounds pass unchanged. */
@RunWith(RobolectricTestRunner::class)
class InsetsAnimationCallbackTest {

    @Test
    fun phasesReachTheHandlersAndPassThroughWithoutThem() {
        val ime = WindowInsetsAnimationCompat(WindowInsetsCompat.Type.ime(), LinearInterpolator(), 250)
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300)).build()
        val bounds = WindowInsetsAnimationCompat.BoundsCompat(Insets.NONE, Insets.of(0, 0, 0, 300))
        val holder = ViewInsetsCallbacks()
        val callback = InsetsAnimationCallback(holder)

        assertSame(insets, callback.onProgress(insets, mutableListOf(ime)))
        assertSame(bounds, callback.onStart(ime, bounds))

        val phases = mutableListOf<String>()
        holder.onEnter = { phases.add("enter") }
        holder.onExit = { phases.add("exit") }
        holder.onTransform = { _, running -> phases.add("progress ${running.size}"); WindowInsetsCompat.CONSUMED }
        callback.onPrepare(ime)
        assertSame(WindowInsetsCompat.CONSUMED, callback.onProgress(insets, mutableListOf(ime)))
        callback.onEnd(ime)
        assertEquals(listOf("enter", "progress 1", "exit"), phases)
    }
}
