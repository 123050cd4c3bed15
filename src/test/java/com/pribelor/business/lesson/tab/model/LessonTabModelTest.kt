package com.pribelor.business.lesson.tab.model

import com.melsatro.ailesson.api.v1.AiLessonUgc
import com.ss.commonbusiness.context.load.CommonLoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LessonTabModelTest {
    private fun tab(style: Int, scene: Long) = AiLessonUgc.AILessonSubjectTab().also {
        it.style = style
        it.scene = scene
    }

    @Test
    fun subjectTabsGiveTheirSegmentsAndTheMyCourseIndex() {
        val state = LessonTabUiState(
            selectedTabIndex = 1,
            subjectTabs = listOf(tab(style = 2, scene = 2), tab(style = 1, scene = 5), tab(style = 1, scene = 2))
        )
        assertEquals(LessonSegment.FOR_YOU, state.selectedSegment())
        assertEquals(2, state.myCourseTabIndex())
        assertNull(state.copy(subjectTabs = listOf(tab(style = 1, scene = 1))).myCourseTabIndex())
        assertNull(state.copy(selectedTabIndex = 0).selectedSegment())
        assertEquals(LessonSegment.MY_COURSE, LessonSegment.fromRouteTargetTab(" My_Course "))
    }

    @Test
    fun courseItemsMatchTheirTargetLessonAndTakeTheirTypeFromTheSegment() {
        val mine = LessonItem.CourseItem(stableId = "ugc_42_unread", title = "t", subtitle = "s", segment = LessonSegment.MY_COURSE)
        val official = LessonItem.CourseItem(stableId = "7", title = "t", subtitle = "s", segment = LessonSegment.FOR_YOU)

        assertTrue(mine.matchesTargetLessonId("42"))
        assertFalse(mine.matchesTargetLessonId("ugc_"))
        assertFalse(official.matchesTargetLessonId("42"))
        assertEquals(LessonCourseType.UGC, mine.lessonType)
        assertEquals(LessonCourseType.OFFICIAL, official.lessonType)
        assertEquals(1, LessonSegmentUiState(items = listOf(mine, LessonItem.BottomSpacer("end"))).countLessonItems())
    }

    @Test
    fun aFailedRequestKeepsTheCoursesTheTabAlreadyShows() {
        val course = LessonItem.CourseItem(stableId = "7", title = "t", subtitle = "s", segment = LessonSegment.FOR_YOU)
        val shown = LessonSegmentUiState(loadStatus = CommonLoadState.Content, items = listOf(course), cursor = "c1", hasMore = true, isRefreshing = true)
        val state = LessonTabUiState(subjectTabs = listOf(tab(style = 1, scene = 5)), nativePageStates = mapOf(0 to shown))

        val failed = LessonTabStateReducer.requestError(state, 0, RuntimeException("timeout")).pageStateAt(0)
        assertEquals(listOf(course), failed.items)
        assertEquals("c1", failed.cursor)
        assertEquals(CommonLoadState.Content, failed.loadStatus)
        assertFalse(failed.isRefreshing)
    }
}
