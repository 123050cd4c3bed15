package app.debug3

import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.infrastructure.storage.CommonSP
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The debug settings read the app's config, and the country code is kept in the stored odin id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class DebugSettingsTest {

    @Test
    fun readsTheAppConfigAndFallsBackToTheStoredOdinId() {
        assertEquals("ehi_overseas", DebugSettings.appName)
        assertEquals("local_test", DebugSettings.channel)

        DebugSettings.countryCode = "86"
        assertEquals(86L, CommonSP.odinId)
        assertEquals("86", DebugSettings.countryCode)

        // Text that is no number is kept as given, while the stored id becomes 0.
        DebugSettings.countryCode = "br"
        assertEquals(0L, CommonSP.odinId)
        assertEquals("br", DebugSettings.countryCode)

        // With the field empty, the getter reads the stored id.
        DebugSettings.countryCode = ""
        CommonSP.odinId = 7L
        assertEquals("7", DebugSettings.countryCode)
    }
}
