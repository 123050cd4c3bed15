package com.pribelor.business.concurrent_solving.interaction

import android.os.Looper
import app.cyrotor.action.CyroTorSolutionShareTarget
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.concurrent_solving.contract.CyroTorSolutionShareScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Pro answer's share flow: one at a time, and a share the backend gives no link for ends the flow once. */
@RunWith(RobolectricTestRunner::class)
class CyroTorSolutionShareControllerTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun aShareWithoutAnInvitationCodeFinishesOnceAndShowsNoPanel() {
        val events = mutableListOf<String>()
        val controller = CyroTorSolutionShareController(
            scope,
            onPanelShown = { events.add("panel") },
            onFinished = { events.add("finished") },
            onSaveImage = { _, _ -> events.add("image") },
            onCopyText = { events.add("copy") },
        )
        val target = CyroTorSolutionShareTarget(7L, 8L, "q-7", CyroTorSolutionShareScene.PRO_DETAIL, enableCopyText = true)

        controller.share(target, mapOf("page" to "gauthpro_solving_page"))
        // A second tap while the first share runs is ignored.
        controller.share(target, emptyMap())
        val deadline = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("finished"), events)
        // The panel never opened, so a late close does not finish the flow again.
        controller.finishSharing()
        assertEquals(listOf("finished"), events)
    }
}
