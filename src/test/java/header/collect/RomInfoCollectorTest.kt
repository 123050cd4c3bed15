package header.collect

import android.os.Build
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/**
 * The ROM header names a Flyme build by its display string; a plain build gets only the
 * incremental version.
 */
@RunWith(RobolectricTestRunner::class)
class RomInfoCollectorTest {
    @Test
    fun romIsNamedFromTheBuild() {
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", "Flyme 9.2")
        val flyme = JSONObject()
        RomInfoCollector().collectInfo(flyme)
        assertEquals("FLYME-" + Build.VERSION.INCREMENTAL, flyme.getString("rom"))
        assertEquals("Flyme 9.2", flyme.getString("rom_version"))

        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", "plain-build")
        val plain = JSONObject()
        RomInfoCollector().collectInfo(plain)
        assertEquals(Build.VERSION.INCREMENTAL, plain.getString("rom"))
    }
}
