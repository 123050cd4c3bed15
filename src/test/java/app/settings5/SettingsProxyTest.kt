package app.settings5

import com.bytedance.privacy.ixnevik.adapter.config.internal.SettingsServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsProxyTest {
    /** The lookup reaches the privacy settings service registered for SettingsService and keeps it. */
    @Test
    fun settingLookupGoesThroughTheRegisteredSettingsService() {
        SettingsProxy.settingsService = null
        assertEquals("fallback", SettingsProxy.getSetting("helios_permission_pop", String::class.java, "fallback"))
        assertTrue(SettingsProxy.settingsService is SettingsServiceImpl)
    }
}
