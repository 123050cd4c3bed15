package com.pribelor.commonbusiness.storeregion

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.utils.DispatchSPUtils
import com.bytedance.privacy.region.RegionManager
import com.bytedance.privacy.region.api.UpdateTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreRegionImplTest {

    @Test
    fun theStoreRegionReadGivesTheLatestRegionInHeaderAndQueryForm() {
        // As the application does at attach: the dispatch state is read from its preferences.
        val app = ApplicationProvider.getApplicationContext<Application>()
        DispatchManager.preInitInAttachBaseContext(app)
        // A state machine made by an earlier start restarts from this app's preferences.
        DispatchSPUtils.init(app)
        DispatchManager.dispatchStateMachine?.init()
        RegionManager.notifyRegionUpdate("br", "sim", UpdateTypeEnum.LOCAL)
        val storeRegion = StoreRegionImpl()
        assertEquals("br", storeRegion.getStoreRegion())
        assertEquals(
            mapOf("store-country-code" to "br", "store-country-code-src" to "sim", "is-dispatch-us-ttp" to "0"),
            storeRegion.getStoreRegionHeader(),
        )
        assertEquals(
            mapOf("store_country_code" to "br", "store_country_code_src" to "sim", "is_dispatch_us_ttp" to "0"),
            storeRegion.getStoreRegionQuery(),
        )
    }
}
