package com.bytedance.privacy.debug.ui

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.privacy.debug.ComplianceDebugTool
import com.bytedance.privacy.debug.ForceUseBootInterceptor
import com.bytedance.privacy.dispatch.state.DispatchStateCache
import com.bytedance.privacy.dispatch.utils.DispatchSPUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.SsResponse
import com.renvenia.android.h.intelligence.R
import http.Request
import http.Response
import network.intercept.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugToolActivityTest {

    @After
    fun tearDown() {
        DispatchStateCache.currentTncEtag = ""
        ComplianceDebugTool.tncConfig = null
    }

    @Test
    fun theEtagRowCopiesTheCurrentEtag() {
        DispatchSPUtils.init(ApplicationProvider.getApplicationContext())
        DispatchStateCache.currentTncEtag = "etag-42"
        val activity = Robolectric.buildActivity(DebugToolActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.debug_tool_recycler_view)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val row = list.findViewHolderForAdapterPosition(4)!!.itemView as TextView
        assertEquals("etag (click to copy): etag-42", row.text.toString())
        row.performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("etag-42", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    private fun sendThroughForceBoot(url: String): String {
        var sent: Request? = null
        ForceUseBootInterceptor().intercept(object : Interceptor.Chain {
            override fun proceed(request: Request): SsResponse<*> {
                sent = request
                return SsResponse(Response(request.url, emptyList()), null)
            }

            override fun request() = Request("GET", url, emptyList())

            override fun call(): Call<*>? = null
        })
        return sent!!.url
    }

    @Test
    fun forcedBootDomainFollowsTheTncStrategyAndABrokenConfigChangesNothing() {
        ComplianceDebugTool.tncConfig = """{"data":{"melveren_dispatch_actions":[{"param":
            {"strategy_info":{"api.example.com":"boot.example.com"}}}]}}"""
        assertEquals("https://boot.example.com/v1?a=1", sendThroughForceBoot("https://api.example.com/v1?a=1"))
        assertEquals("https://other.example.com/v1", sendThroughForceBoot("https://other.example.com/v1"))

        ComplianceDebugTool.tncConfig = "{broken"
        assertEquals("https://api.example.com/v1", sendThroughForceBoot("https://api.example.com/v1"))
    }
}
