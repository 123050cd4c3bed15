package home.config

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class HomePageConfigTest {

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
