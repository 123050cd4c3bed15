package com.ss.android.business.init

import android.os.Looper
import backend.BackendServer
import backend.endTheStartAnsweredByTheBackend
import com.bytedance.lego.init.InitScheduler
import com.bytedance.rpc.RpcClient
import com.ss.android.business.EhiApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad start-up task (the table's InitAdmobTask): once a device id is known, the ads load their config. */
@RunWith(RobolectricTestRunner::class)
class InitAdTaskTest {
    @After
    fun endTheStartsCalls() = endTheStartAnsweredByTheBackend()


    private val backend = BackendServer.start(0)

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    @Test
    fun theDeviceIdStartsTheAdConfigLoad() {
        // An earlier test's start may have kept its ad config, which is then not asked for again.
        endTheStartAnsweredByTheBackend()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        assertTrue("InitAdmobTask" in InitScheduler.getFinishedTasks())
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.stored("/ehi/ad/config").isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(backend.stored("/ehi/ad/config").isNotEmpty())
    }
}
