package com.ss.commonbusiness.context

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Extras that a route passes as text, read by a page as numbers and flags. */
@RunWith(RobolectricTestRunner::class)
class SafeSmartIntentTest {

    @Test
    fun textExtrasAreReadAsTheirTypeAndBadTextFallsBackToTheDefault() {
        val intent = SafeSmartIntent(
            Intent()
                .putExtra("grade", "7")
                .putExtra("key_is_push", "true")
                .putExtra("count", 3L)
                .putExtra("page", "second")
        )

        assertEquals(7, intent.getIntExtra("grade", 0))
        assertTrue(intent.getBooleanExtra("key_is_push", false))
        assertEquals(3, intent.getIntExtra("count", 0))
        assertEquals(1, intent.getIntExtra("page", 1))
        assertEquals(5, intent.getIntExtra("missing", 5))
    }
}
