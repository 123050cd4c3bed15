package com.ss.android.business.sdk.rpc

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import annotations.RpcMethodName
import annotations.RpcSerialize
import com.bytedance.rpc.RpcClient
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.serialize.SerializeType
import com.bytedance.rpc.transport.TransportRequest
import com.bytedance.rpc.transport.TransportResult
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitRpcTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.main.MainActivity
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.comm_resp.proto.PB_CommResp
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.h.user_settings.proto.PB_IUserSettings
import java.lang.ref.WeakReference
import com.ss.android.common.utility.TestBaseApplication
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class RpcHelperTest {

    interface PingApi {
        @RpcMethodName("\$POST /ping")
        @RpcSerialize(SerializeType.PB)
        fun ping(request: Any?): Any?
    }

    @Test
    fun initRpcTaskSendsCallsToTheConfiguredBaseUrlWithARequestId() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.localPort}")
            // Only the ping counts: requests of other callers (a start's access check) are answered and skipped.
            val head = Executors.newSingleThreadExecutor().submit(Callable {
                generateSequence {
                    server.accept().use { socket ->
                        val reader = socket.getInputStream().bufferedReader()
                        val lines = generateSequence { reader.readLine() }.takeWhile { it.isNotEmpty() }.toList()
                        socket.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                        lines
                    }
                }.first { it.firstOrNull() == "POST /ping HTTP/1.1" }
            })
            try {
                InitRpcTask().run()
                // From here on the client sends to the base URL its set-up read from the setting.
                System.clearProperty(RpcClient.BASE_URL_PROPERTY)
                val code = try {
                    RpcClient.getService(PingApi::class.java).ping(null)
                    0
                } catch (e: RpcException) {
                    e.code
                }
                assertEquals(500, code)
                val lines = head.get(10, TimeUnit.SECONDS)
                assertEquals("POST /ping HTTP/1.1", lines[0])
                assertTrue(lines.toString(), lines.any { it.matches(Regex("ehi-request-id: [0-9a-f-]{36}")) })
            } finally {
                System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            }
        }
    }

    /** An answer whose base response says the session expired sends the check-out request, opens home and says why. */
    @Test
    fun anExpiredSessionAsksToSignOutOpensHomeAndSaysWhy() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val callbacks = ActivityStackManager.StackLifecycleCallbacks()
        app.registerActivityLifecycleCallbacks(callbacks)
        val account = BDAccountDelegateInner.instance(app)
        val expired = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 2 } }
        val ok = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 0 } }
        val served = CopyOnWriteArrayList<String>()
        // Its own server: nobody is signed in on the stand-in, so no session expires there.
        withLocalRpc({ path ->
            served += path
            when (path) {
                "/ehi/user/features/load" -> PB_IUserSettings.GetUsedFeaturesResp().apply { baseResp = expired }
                "/ehi/user/check_out" -> PB_User.UserCheckOutResp().apply { result = true; baseResp = ok }
                else -> null
            }
        }) {
            val page = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            try {
                withoutTheAccessCheck { InitSmartRouterTask().run() }
                InitRpcTask().run()
                ToastManager.currentToastRef = WeakReference(null)
                account.setLogin(true)
                Pb_I_Service.getUsedFeaturesSync(PB_IUserSettings.GetUsedFeaturesReq())
                val toast = app.getString(R.string.common_deletion_relaim_toast)
                idleUntil { ToastManager.currentToastRef.get()?.message == toast }
                assertEquals(toast, ToastManager.currentToastRef.get()?.message)
                assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
                assertTrue(served.toString(), "/ehi/user/check_out" in served)
            } finally {
                account.setLogin(false)
                ToastManager.currentToastRef = WeakReference(null)
                page.destroy()
                app.unregisterActivityLifecycleCallbacks(callbacks)
            }
        }
    }

    /** An answer that carries no base response still reaches the result handlers, with none. */
    @Test
    fun anAnswerWithoutABaseResponseStillReachesTheHandlers() {
        val seen = mutableListOf<PB_Base.BaseResp?>()
        val handler = object : RpcHandler() {
            override fun handleResult(baseResp: PB_Base.BaseResp?, response: TransportResult, request: TransportRequest) {
                seen += baseResp
            }
        }
        RpcHelper.interceptors += handler
        try {
            val request = TransportRequest(PingApi::class.java, "POST", "http://127.0.0.1/ping")
            RpcHelper.RpcResultIntercept.onResult(TransportResult(200, PB_CommResp.SubmitResp()), request)
            assertEquals(listOf<PB_Base.BaseResp?>(null), seen)
        } finally {
            RpcHelper.interceptors -= handler
        }
    }
}
