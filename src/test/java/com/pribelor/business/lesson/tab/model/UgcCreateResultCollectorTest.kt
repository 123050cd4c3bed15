package com.pribelor.business.lesson.tab.model

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.lesson.ugc.CreateLocalEventJsbHandler
import com.pribelor.business.lesson.ugc.LessonUgcCreatePendingResult
import com.pribelor.business.lesson.ugc.LessonUgcCreateSuccessPayload
import com.pribelor.business.lesson.ugc.LessonUgcEventBus
import com.pribelor.business.lesson.ugc.LessonUgcLocalEventBridge
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lesson tab's view model takes each lesson the create page reports from the bus and clears it from the bus's cache. */
@RunWith(RobolectricTestRunner::class)
class UgcCreateResultCollectorTest {
    private val store = ViewModelStore()
    private val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[LessonTabViewModel::class.java]

    @After
    fun clear() {
        store.clear()
        LessonUgcStatusManager.cancelPolling()
        LessonUgcEventBus.cachedStatus = null
    }

    private fun myCourseIds(): List<String> {
        val state = viewModel.uiState.value
        return state.pageStateAt(state.myCourseTabIndex()!!).items.filterIsInstance<LessonItem.CourseItem>().map { it.lessonId }
    }

    @Test
    fun aCreatedLessonJoinsMyCourseAndLeavesTheCache() {
        val context = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity? = null
            override fun getWebView(): WebView? = null
        }
        LessonUgcLocalEventBridge("lesson_tab", CreateLocalEventJsbHandler).sendLocalEvent("lesson_ugc_create_success", """{"lesson_id":"42"}""", context)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("42"), myCourseIds())
        assertEquals(null, LessonUgcEventBus.cachedStatus)
    }

    @Test
    fun aNewerCachedResultStaysForTheTab() {
        val handled = LessonUgcCreatePendingResult(LessonUgcCreateSuccessPayload("1", false), "lesson_tab", 1L)
        val newer = handled.copy(payload = LessonUgcCreateSuccessPayload("2", false), createdAtMs = 2L)
        LessonUgcEventBus.cachedStatus = newer
        runBlocking { UgcCreateResultCollector(viewModel).emit(handled) }
        assertSame(newer, LessonUgcEventBus.cachedStatus)
        assertEquals(listOf("1"), myCourseIds())
    }
}
