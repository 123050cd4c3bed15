package app.abtest

import com.ss.android.common.utility.GsonUtils
import org.junit.Assert.assertEquals
import org.junit.Test

/** An ab-test value read from its JSON by the names the config classes give their fields. */
class AbTestConfigReadTest {

    @Test
    fun chatStyleGroupIsReadUnderItsAliasedNames() {
        val json = """{"chat_style_abtest":{"group_name":"v1","version":"3"}}"""

        val abTest = GsonUtils.fromJson(json, ChatStyleAbTest::class.java)

        assertEquals("v1", abTest.config?.groupName)
        assertEquals("3", abTest.config?.version)
        // Written back under the same names, so a stored copy reads the same.
        assertEquals("v1", GsonUtils.fromJson(GsonUtils.toJson(abTest), ChatStyleAbTest::class.java).config?.groupName)
    }
}
