package com.bytedance.bpea.tt.entry.api.device.info

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.event2.BpeaEventCenter
import app.event2.EventListener
import androidx.test.core.app.ApplicationProvider
import certprovider.CertHolder
import com.bytedance.bpea.basics.BPEAException
import com.bytedance.bpea.basics.DefaultCert
import com.bytedance.bpea.tt.entry.api.device.info.CarrierEntry.Companion.getNetworkCountryIsoByPnS
import com.bytedance.bpea.tt.entry.api.device.info.CarrierEntry.Companion.getSimCountryIsoByPnS
import com.pribelor.commonbusiness.storeregion.StoreRegionHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CarrierEntryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val defaultCert = CertHolder.cert

    @After
    fun tearDown() {
        CertHolder.cert = defaultCert
        CarrierEntry.SimStateReceiver().onReceive(context, null)
    }

    @Test
    fun simStateBroadcastDropsTheCachedCountryOnceTheStoreRegionHasReadIt() {
        shadowOf(manager).setSimCountryIso("us")
        assertEquals("us", StoreRegionHelper.getCarrierRegion(context))
        shadowOf(manager).setSimCountryIso("fr")
        assertEquals("us", StoreRegionHelper.getCarrierRegion(context))

        context.sendBroadcast(Intent("android.intent.action.SIM_STATE_CHANGED"))
        ShadowLooper.idleMainLooper()

        assertEquals("fr", StoreRegionHelper.getCarrierRegion(context))
    }

    @Test
    fun anEmptyValueIsNotCached() {
        shadowOf(manager).setSimCountryIso("")
        assertEquals("", manager.getSimCountryIsoByPnS())
        shadowOf(manager).setSimCountryIso("de")
        assertEquals("de", manager.getSimCountryIsoByPnS())
    }

    @Test(expected = BPEAException::class)
    fun aReadWithoutCertTokenIsRefused() {
        CertHolder.cert = DefaultCert(token = null)
        manager.getNetworkCountryIsoByPnS()
    }

    @Test
    fun aReadRunsThroughTheChecksWhichReportItToTheEventCenter() {
        CarrierEntry.SimStateReceiver().onReceive(context, null)
        val told = CountDownLatch(1)
        val listener = object : EventListener {
            override fun onEvent() = told.countDown()
        }
        BpeaEventCenter.listeners.add(listener)
        try {
            shadowOf(manager).setNetworkCountryIso("jp")
            assertEquals("jp", manager.getNetworkCountryIsoByPnS())
            assertTrue(told.await(20, TimeUnit.SECONDS))
        } finally {
            BpeaEventCenter.listeners.remove(listener)
        }
    }
}
