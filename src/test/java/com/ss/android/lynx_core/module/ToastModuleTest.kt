package com.ss.android.lynx_core.module

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastModuleTest {
    @Test
    fun showToastPostsTheTextToTheMainThread() {
        ToastModule(ApplicationProvider.getApplicationContext()).showToast("Saved to notes")
        assertNull(ShadowToast.getLatestToast())
        ShadowLooper.idleMainLooper()
        assertEquals("Saved to notes", ShadowToast.getTextOfLatestToast())
    }
}
