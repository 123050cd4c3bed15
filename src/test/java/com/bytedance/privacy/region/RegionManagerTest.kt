package com.bytedance.privacy.region

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bytedance.privacy.basics.Region
import com.bytedance.privacy.region.api.IRegionObserver
import com.bytedance.privacy.region.api.UpdateTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegionManagerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun preInitThenUpdatesReachObserversAndAreStoredForTheNextStart() {
        RegionManager.preInitInAttachBaseContext(app)
        val calls = mutableListOf<Triple<Region, Region, UpdateTypeEnum>>()
        val observer = object : IRegionObserver {
            override fun onRegionChanged(currentRegion: Region, lastRegion: Region, updateType: UpdateTypeEnum) {
                calls += Triple(currentRegion, lastRegion, updateType)
            }
        }
        RegionManager.addRegionObserver(observer)
        val before = RegionManager.getCurrentRegion()

        RegionManager.notifyRegionUpdate("US", "did", UpdateTypeEnum.MELVEREN)
        assertEquals(listOf(Triple(Region("US", "did"), before, UpdateTypeEnum.MELVEREN)), calls)
        assertTrue(RegionManager.isUSTTPRegion())

        // The same region in another case is no change.
        RegionManager.notifyRegionUpdate("us", "DID", UpdateTypeEnum.CACHE)
        assertEquals(1, calls.size)

        RegionManager.notifyRegionUpdate("GB", "uid", UpdateTypeEnum.CDN)
        assertFalse(RegionManager.isUSTTPRegion)
        RegionManager.removeRegionObserver(observer)
        RegionManager.notifyRegionUpdate("FR", "uid", UpdateTypeEnum.CDN)
        assertEquals(2, calls.size)

        val sp = app.getSharedPreferences("privacy_region_sp", 0)
        assertEquals("FR", sp.getString("region_str", ""))
        sp.edit().putString("region_str", "JP").putString("source_str", "did").commit()
        RegionManager.preInitInAttachBaseContext(app)
        assertEquals(Region("JP", "did"), RegionManager.currentRegion)
    }
}
