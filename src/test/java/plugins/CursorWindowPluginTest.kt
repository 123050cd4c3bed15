package plugins

import android.database.CursorWindow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Applying the cursor-window plugin sets the platform's cursor window size to 1 MB. */
@RunWith(RobolectricTestRunner::class)
class CursorWindowPluginTest {
    @Test
    fun applySetsTheCursorWindowSizeToOneMegabyte() {
        val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize").apply { isAccessible = true }
        val before = field.getInt(null)
        try {
            field.setInt(null, 2048)
            CursorWindowPlugin().apply()
            assertEquals(1048576, field.getInt(null))
        } finally {
            field.setInt(null, before)
        }
    }
}
