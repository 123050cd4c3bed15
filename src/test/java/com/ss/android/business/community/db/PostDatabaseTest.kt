package com.ss.android.business.community.db

import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Post drafts kept by post id in the "post" database that PostDaoProvider opens (off the main thread, as Room asks). */
@RunWith(RobolectricTestRunner::class)
class PostDatabaseTest {
    @Test
    fun draftIsSavedReplacedByPostIdAndDeleted() = Executors.newSingleThreadExecutor().submit {
        val dao = PostDaoProvider()
        val draft = PostDraft(7, "why is the sky blue", true, "camera", "home", null, "/tmp/a.jpg", "tos/a", 30, 40)
        dao.saveDraft(draft)
        dao.saveDraft(draft.copy(content = "why is the sea blue", questionId = "q1"))
        assertEquals(draft.copy(content = "why is the sea blue", questionId = "q1"), PostDaoProvider().getDraft(7))
        dao.delete(PostDraft(uid = 7))
        assertNull(dao.getDraft(7))
    }.get().let { }
}
