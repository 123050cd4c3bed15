package com.bytedance.pumbaa.core.event.signal

import com.bytedance.pumbaa.core.event.ContextType
import com.bytedance.pumbaa.core.event.config.FieldScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignalContextTest {

    private val global = object : SignalContext(linkedMapOf()) {
        override fun scope() = FieldScope.Global
    }

    @Test
    fun checkedValuesNeedTheRegisteredDefinitionOfTheirScopeAndType() {
        global.addValue("HostApp", "is_login", DirectValue(ContextType.Bool, true), true)
        assertEquals(true, global.query("is_login")?.getValue())

        // store_region is defined as a String, app2app_params is a call-site field, and an unknown
        // key has no definition: each is refused and not stored.
        global.addValue("HostApp", "store_region", DirectValue(ContextType.Bool, true), true)
        global.addValue("app2app", "app2app_params", DirectValue(ContextType.String, "x"), true)
        global.addValue("HostApp", "no_such_key", DirectValue(ContextType.String, "x"), true)
        assertNull(global.query("store_region"))
        assertNull(global.query("app2app_params"))
        assertNull(global.query("no_such_key"))

        val callSite = CallSiteContext("Apicalling", linkedMapOf())
        callSite.putCallSiteValue("query_uri", LazyValue(ContextType.StringArray) { listOf("content://a") })
        assertEquals(listOf("content://a"), callSite.snapshot()["query_uri"]?.getValue())
    }
}
