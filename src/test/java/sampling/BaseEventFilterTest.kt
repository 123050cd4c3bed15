package sampling

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bytedance.applog.d_2
import com.bytedance.applog.monitor.MonitorKey
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sampling filter is built from the settings' event_list (is_block picks the filter kind), keeps
 * its rules in preferences, and answers for v3 events only.
 */
@RunWith(RobolectricTestRunner::class)
class BaseEventFilterTest {

    private val appLog = d_2().apply { j = ApplicationProvider.getApplicationContext() }
    private fun prefs() = appLog.j.getSharedPreferences("sampling_sp", Context.MODE_PRIVATE)

    @Test
    fun eventListBuildsTheFilterAndStoresItsRules() {
        val extra = JSONObject("""{"event_list":{"is_block":1,"events":["launch",""],"params":{"tap":["x"]}}}""")
        val listed = BaseEventFilter.createFilter(appLog, "sampling_sp", extra)!!
        assertTrue(listed is AllowEventFilter)
        assertTrue(listed.filter(MonitorKey.event_v3, "launch", null))
        assertFalse(listed.filter(MonitorKey.event_v3, "tap", """{"x":1}"""))
        assertFalse(listed.filter(MonitorKey.log_data, "launch", null))
        assertEquals(1, prefs().getInt("is_block", -1))
        assertEquals(setOf("launch"), prefs().getStringSet("events", null))
        assertEquals(setOf("x"), prefs().getStringSet("tap", null))

        val others = BaseEventFilter.createFilter(appLog, "sampling_sp", JSONObject("""{"event_list":{"events":["launch"]}}"""))!!
        assertTrue(others is BlockEventFilter)
        assertFalse(others.filter(MonitorKey.event_v3, "launch", null))
        assertTrue(others.filter(MonitorKey.event_v3, "tap", null))
    }

    @Test
    fun missingEventListGivesNoFilterAndClearsTheStoredRules() {
        prefs().edit().putInt("is_block", 1).commit()
        assertNull(BaseEventFilter.createFilter(appLog, "sampling_sp", JSONObject("""{"other":1}""")))
        assertTrue(prefs().all.isEmpty())
        assertNull(BaseEventFilter.createFilter(d_2(), "sampling_sp", null))
    }
}
