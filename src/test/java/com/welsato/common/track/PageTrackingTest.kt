package com.welsato.common.track

import android.os.Looper
import com.ss.commonbusiness.context.track.PageTrackable
import com.ss.commonbusiness.context.track.logEvent
import com.ss.android.common.applog.TeaThread
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.ss.android.common.utility.TestBaseApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.ArrayDeque
import java.util.Deque

/** The events that reached the app-log glue, by name. */
internal fun sent(name: String): List<JSONObject> {
    shadowOf(Looper.getMainLooper()).idle()
    shadowOf(TeaThread.getInst().looper).idle()
    return ShadowLog.getLogsForTag("AppLog").map { it.msg }
        .filter { it.startsWith("onEventV3 $name {") }
        .map { JSONObject(it.substringAfter("onEventV3 $name ")) }
}

/** Lets the events an earlier test left on the app-log thread reach the log, then forgets all logged: none is this test's. */
internal fun forgetEarlierEvents() {
    shadowOf(TeaThread.getInst().looper).idle()
    ShadowLog.clear()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class PageTrackingTest {

    /** A page as BaseActivity and BaseFragment make one: its page info and one visit tracker. */
    private class Page(name: String) : PageTrackable, TrackEventHandler {
        private var current: PageInfo? = PageInfo.create(name)
        private var from: PageInfo? = null
        private val trackers = ArrayDeque<PageVisitTracker>().apply { add(PageVisitTracker(this@Page)) }
        override fun getPageTrackManagerList(): Deque<PageVisitTracker> = trackers
        override fun onPageAddToStack() {}
        override fun clone(extraTrackParams: Map<String, Any>?): TrackContext = CopiedTrackContext(this, extraTrackParams)
        override fun enterEventName() = "page_show"
        override fun stayEventName() = "page_stay_time"
        override fun getCurrentPageInfo() = current
        override fun setCurrentPageInfo(info: PageInfo?) { current = info }
        override fun getFromPageInfo() = from
        override fun setFromPageInfo(info: PageInfo?) { from = info }
        override fun getExtraTrackParams(): Map<String, Any>? = null
        override fun getGlobalTrackParams(): Map<String, Any>? = null
        override fun hideBeforePage() = false
        override fun isEnterEventAutoSend() = true
        override fun isStayEventAutoSend() = true
        override fun getNextHandler(): TrackEventHandler? = null
        override fun handleTrackEvent(params: LogParams) {
            params.addPageInfo(this)
        }
    }

    // No page is on the stack when a test starts or after it.
    @Before
    @After
    fun clearStack() {
        TrackContextStack.contexts.clear()
        forgetEarlierEvents()
    }

    @Test
    fun shownPagesSendEnterEventsWithTheirSourceAndLeavingSendsTheStay() {
        val home = Page("home")
        val detail = Page("detail")
        home.onPageStart()
        home.onPageEnd()
        detail.onPageStart()
        detail.onPageEnd()

        val shows = sent("page_show")
        assertEquals(listOf("home", "detail"), shows.map { it.getString("page") })
        assertEquals(listOf("be_null", "home"), shows.map { it.getString("from_page") })
        assertEquals(listOf("0", "0"), shows.map { it.getString("is_push") })
        val stays = sent("page_stay_time")
        assertEquals(listOf("home", "detail"), stays.map { it.getString("page") })
        assertTrue(stays.all { it.getLong("duration") >= 0 })
        assertTrue(shows[0].has("real_time"))
    }

    @Test
    fun aPageWithoutANameIsNeitherStackedNorReported() {
        val page = Page("x").apply { currentPageInfo = null }
        page.onPageStart()

        assertNull(TrackContextStack.getCurrent())
        assertEquals(emptyList<JSONObject>(), sent("page_show"))
    }

    @Test
    fun eventParamsAreNormalizedAndTheHandlerChainAddsThePage() {
        val page = Page("quiz")
        "quiz_submit".logEvent(
            page,
            arrayOf("correct" to true, "blank" to "  ", "text" to "null", "ids" to listOf(1, 2), "count" to 3, "none" to null),
        )

        val event = sent("quiz_submit").single()
        assertEquals("quiz", event.getString("page"))
        assertEquals("1", event.getString("correct"))
        assertEquals("be_null", event.getString("blank"))
        assertEquals("be_null", event.getString("text"))
        assertEquals("[1,2]", event.getString("ids"))
        assertEquals(3, event.getInt("count"))
        assertTrue(!event.has("none"))
    }

    @Test
    fun sessionValuesOfASentEventReachOnlyLaterEventsSentWithDefaults() {
        val search = TrackEvent.create("search").addParam("q42", "query_id")
        EventLogger.dispatchEvent(null, search, true, listOf("query_id"))
        CommonEventTracker.logCustomEvent("result_click", page = "result", withDefaults = true)
        CommonEventTracker.logCustomEvent("result_share", page = "result")

        assertEquals("q42", sent("result_click").single().getString("query_id"))
        assertTrue(!sent("result_share").single().has("query_id"))
    }
}
