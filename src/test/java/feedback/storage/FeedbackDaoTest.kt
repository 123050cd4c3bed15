package feedback.storage

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import database.AppDataBase
import entity.FeedbackEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackDaoTest {

    @Test
    fun savedDraftIsReadBackUpdatedAndDeleted() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDataBase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.getFeedBackDao()
        assertNull(dao.findById("a1"))
        dao.insert(FeedbackEntry("a1", "too slow", "0,2"))
        dao.insert(FeedbackEntry("b2", "other", "1"))
        val read = dao.findById("a1")
        assertEquals("too slow", read.content)
        assertEquals("0,2", read.negativeSelector)
        dao.update(FeedbackEntry("a1", "fixed", "3"))
        assertEquals("fixed", dao.findById("a1").content)
        assertEquals("other", dao.findById("b2").content)
        dao.delete(FeedbackEntry("a1", "", ""))
        assertNull(dao.findById("a1"))
        db.close()
    }
}
