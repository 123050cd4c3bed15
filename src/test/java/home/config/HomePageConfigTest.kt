package home.config

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.KevaInitializer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class HomePageConfigTest {

    // The store is process-wide: reopen it with this test's application, not an earlier test's.
    @Before
    fun reopen() = HSharedPreferences::class.java.getDeclaredField("repo\$delegate").apply { isAccessible = true }
        .set(HomePageConfig, lazy { KevaInitializer.openRepo(HomePageConfig.fileName) })

    @Test
    fun homeItemListConfigIsKeptInItsPreferenceFile() {
        assertEquals("", HomePageConfig.homeItemListConfigJson)

        HomePageConfig.homeItemListConfigJson = """[{"id":"take_photo"}]"""

        assertEquals("""[{"id":"take_photo"}]""", HomePageConfig.homeItemListConfigJson)
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("home_page_config_sp", Context.MODE_PRIVATE)
        assertEquals("""[{"id":"take_photo"}]""", prefs.getString("home_item_list_config_json", null))
    }
}
