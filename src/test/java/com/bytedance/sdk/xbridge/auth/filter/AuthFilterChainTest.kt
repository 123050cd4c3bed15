package com.bytedance.sdk.xbridge.auth.filter

import com.bytedance.sdk.xbridge.auth.PermissionPool.Access
import com.bytedance.sdk.xbridge.auth.entity.PermissionConfigNamespace
import com.bytedance.sdk.xbridge.auth.loader.PermissionConfigRepository
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthFilterChainTest {
    private val config = JSONObject(
        """{"content": {"example.com": [
             {"pattern": "https://www\\.example\\.com/page", "group": "private",
              "included_methods": ["open"], "excluded_methods": ["pay"]}]}}"""
    )

    @Before
    fun setUp() {
        PermissionConfigRepository.configMap["shop"] = PermissionConfigNamespace("shop", config = config)
    }

    @After
    fun tearDown() {
        PermissionConfigRepository.configMap.clear()
        PermissionConfigRepository.safeHostSet.clear()
        PermissionConfigRepository.publicMethodSet.clear()
    }

    private fun call(url: String, method: String, access: Access?) =
        BridgeCall(url, "shop", method).apply { bridgeAccess = access }

    @Test
    fun pathLevelAndMethodListsDecide() {
        val chain = AuthFilterChain()
        val page = "https://www.example.com/page?id=1"
        // the path holds PRIVATE: a PRIVATE method passes, a SECURE one too (secure check off)
        assertEquals(true, chain.doAuthFilter(call(page, "share", Access.PRIVATE)))
        assertEquals(true, chain.doAuthFilter(call(page, "sign", Access.SECURE)))
        // an excluded method fails whatever its level, an included one passes
        assertEquals(false, chain.doAuthFilter(call(page, "pay", Access.PUBLIC)))
        assertEquals(true, chain.doAuthFilter(call(page, "open", Access.SECURE)))
        // a method that declares no level is left undecided
        assertEquals(null, chain.doAuthFilter(call(page, "share", null)))
    }

    @Test
    fun anEntryWithoutPatternOrGroupLeavesTheOtherEntriesInForce() {
        val partial = JSONObject(
            """{"content": {"example.com": [
                 {"group": "secure"}, {"pattern": "https://www\\.example\\.com/other"},
                 {"pattern": "https://www\\.example\\.com/page", "group": "private"}]}}"""
        )
        PermissionConfigRepository.configMap["shop"] = PermissionConfigNamespace("shop", config = partial)
        assertEquals(true, AuthFilterChain().doAuthFilter(call("https://www.example.com/page", "share", Access.PRIVATE)))
    }

    @Test
    fun otherHostsPassOnlyAsPublicMethodsOrSafeHosts() {
        val chain = AuthFilterChain()
        val other = call("https://m.other.org/x", "share", Access.PRIVATE)
        assertEquals(false, chain.doAuthFilter(other))
        assertEquals(Access.PUBLIC, other.permissionGroup)
        PermissionConfigRepository.publicMethodSet.add("share")
        assertEquals(true, chain.doAuthFilter(call("https://m.other.org/x", "share", Access.PRIVATE)))
        PermissionConfigRepository.safeHostSet.add("other.org")
        assertEquals(true, chain.doAuthFilter(call("https://m.other.org/x", "pay", Access.PRIVATE)))
        // a call without host stays undecided
        assertEquals(null, chain.doAuthFilter(call("", "pay", Access.PRIVATE)))
    }
}
