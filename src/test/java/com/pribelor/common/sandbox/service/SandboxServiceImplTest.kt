package com.pribelor.common.sandbox.service

import com.bytedance.privacy.region.RegionManager
import com.bytedance.privacy.region.api.UpdateTypeEnum
import com.bytedance.privacy.sandbox.SandboxManager
import com.jalnemex.core.TTKOrbu
import com.jalnemex.core.impl.TTPOrbuDelegate
import com.ss.android.service.sandbox.SandboxServiceProxy
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.TTPOrbuSdk

/**
 * The start-up's sandbox call, as InitTTPBaseSdkInit makes it: the sandbox is set up on the orbu
 * engine, and a switch to a US store region activates the ttp.orbu SDK through it.
 */
@RunWith(RobolectricTestRunner::class)
class SandboxServiceImplTest {

    private val regionBefore = RegionManager.getCurrentRegion()

    /** The region store lives for the whole process; other tests start from the region they had. */
    @After
    fun restoreRegion() {
        RegionManager.notifyRegionUpdate(regionBefore.regionStr, regionBefore.sourceStr, UpdateTypeEnum.CDN)
    }

    @Test
    fun initSandboxSdkInstallsTheOrbuEngineWhichARegionSwitchActivates() {
        SandboxServiceProxy.instance.initSandboxSDK()
        assertTrue(SandboxManager.isInitialized())
        val delegate = TTKOrbu.delegate as TTPOrbuDelegate

        RegionManager.notifyRegionUpdate("GB", "did", UpdateTypeEnum.CDN)
        RegionManager.notifyRegionUpdate("US", "did", UpdateTypeEnum.CDN)
        assertEquals("ENABLE", delegate.getCurOrbuState())
        assertEquals("US", delegate.getStoreRegion())
        assertTrue(TTPOrbuSdk.interceptorsMap().containsKey(Channel.NETWORK))
    }
}
