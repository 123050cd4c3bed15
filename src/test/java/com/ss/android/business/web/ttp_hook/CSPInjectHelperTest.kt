package com.ss.android.business.web.ttp_hook

import android.webkit.WebResourceResponse
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CSPInjectHelperTest {

    private fun htmlWithCsp(csp: String) = WebResourceResponse(
        "text/html", "utf-8", 200, "OK",
        mutableMapOf("Content-Security-Policy" to csp), ByteArrayInputStream(ByteArray(0))
    )

    @Test
    fun injectedScriptHashIsAllowedInTheScriptDirectiveOfEachPolicy() {
        val response = htmlWithCsp("default-src 'self'; script-src 'self', script-src 'none'")
        assertTrue(CSPInjectHelper.ensureInlineByHash(response, setOf("sha256-abc")))
        assertEquals(
            "default-src 'self';  script-src 'self' 'sha256-abc' ,script-src 'none' 'sha256-abc'",
            response.responseHeaders["Content-Security-Policy"]
        )
    }

    @Test
    fun unsafeInlineAndPresentHashesLeaveThePolicyAsItIs() {
        assertEquals(
            "script-src 'unsafe-inline'",
            CSPInjectHelper.applyHashesToDirective("script-src 'unsafe-inline'", setOf("sha256-abc"))
        )
        assertEquals(
            "script-src 'sha256-abc'",
            CSPInjectHelper.applyHashesToDirective("script-src 'sha256-abc'", setOf("sha256-abc"))
        )
    }
}
