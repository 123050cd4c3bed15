package com.ss.android.business.init

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.g_2
import com.bytedance.hybrid.spark.h_2
import com.bytedance.hybrid.spark.page.SparkActivity
import org.robolectric.Robolectric
import com.bytedance.rpc.RpcClient
import com.squareup.wire.ProtoAdapter
import com.ss.android.business.EhiApplication
import com.ss.android.init.tasks.InitMembershipInfoTask
import app.init2.TaskRegistry
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.android.consent.PNSConsentManager
import com.bytedance.ttnet.utils.RetrofitUtils
import http.Request
import network.intercept.Interceptor
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.pribelor.common.business.solve.onetex.OneTexInitState
import com.pribelor.common.business.solve.onetex.OneTexRuntime
import kotlinx.coroutines.flow.MutableStateFlow
import com.edu.onetex.latex.LaTeXEngine
import com.sun.net.httpserver.HttpServer
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON
import devicesettings.DeviceProfileSettings
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rpc.wire.AdapterRegistry

/**
 * Start-up tasks of the task table, run as the scheduler runs them (by the application's set-up, or a
 * main-page task made from its class name in the table), against a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class StartUpTasksTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val paths = CopyOnWriteArrayList<String>()
    // The login listeners are kept for the process: those of earlier runs go when this one ends.
    @Suppress("UNCHECKED_CAST")
    private val loginStateListeners = AccountProvider::class.java.getDeclaredField("loginStateListeners")
        .apply { isAccessible = true }.get(AccountProvider) as MutableList<(Boolean) -> Unit>
    private val loginStateListenersBefore = loginStateListeners.toList()

    @After
    fun stop() {
        letTheStartsCallsEnd()
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        DeviceProfileSettings.deviceScore = null
        InitMembershipInfoTask.assetConvertChecked = false
        loginStateListeners.clear()
        loginStateListeners.addAll(loginStateListenersBefore)
        (GeckoDelegate.getInitFinishState() as MutableStateFlow).value = false
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Starts the app; the server answers [answers] by path and fails every other call. */
    private fun setUp(answers: Map<String, ByteArray> = emptyMap()) {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            paths += path
            val body = answers[path]
            if (body == null) exchange.sendResponseHeaders(500, -1)
            else exchange.sendResponseHeaders(200, body.size.toLong()).also { exchange.responseBody.write(body) }
            exchange.close()
        }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
    }

    @Suppress("UNCHECKED_CAST")
    private fun encode(message: Any) = (AdapterRegistry.adapterFor(null, message.javaClass) as ProtoAdapter<Any>).encode(message)

    @Test
    fun theDeviceScoreIsAskedForOnceTheDeviceIdExistsAndKept() {
        setUp(mapOf("/ehi/device/score" to encode(PB_EHI_COMMON.GetDeviceScoreResp().apply {
            score = 0.75; level = 1; baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 0 } }
        })))
        waitFor { DeviceProfileSettings.deviceScore != null }
        assertEquals(0.75f, DeviceProfileSettings.deviceScore)
    }

    @Test
    fun theOpenPageSellInfoIsAskedForOnceTheDeviceIdExists() {
        setUp()
        waitFor { "/ehi/plus/init_sell_info/get" in paths }
        assertTrue(paths.toString(), "/ehi/plus/init_sell_info/get" in paths)
    }

    @Test
    fun aLoginChangeRefreshesTheMembershipData() {
        setUp()
        waitFor { "/ehi/device/score" in paths }
        paths.clear()
        AccountProvider.notifyLoginChange("test", false)
        waitFor { "/ehi/commerce/equity/info/v3" in paths && "/ehi/commerce/asset/convert" in paths }
        assertTrue(paths.toString(), "/ehi/commerce/equity/info/v3" in paths && "/ehi/commerce/asset/convert" in paths)
    }

    @Test
    fun aLoginChangeRefreshesTheInviteSummary() {
        setUp()
        waitFor { "/ehi/device/score" in paths }
        AccountProvider.notifyLoginChange("test", true)
        waitFor { "/ehi/invitation/cycle/summary" in paths }
        assertTrue(paths.toString(), "/ehi/invitation/cycle/summary" in paths)
    }

    /** Runs the table's task [key] as the scheduler does: its class made by name and run. */
    private fun runTableTask(key: String) =
        (Class.forName(TaskRegistry.tasks.getValue(key).name).getDeclaredConstructor().newInstance() as Runnable).run()

    @Test
    fun theUploadAuthIsWarmedOnceTheDeviceIdExists() {
        // A main-page task: the app's set-up alone does not run it.
        setUp()
        waitFor { "/ehi/device/score" in paths }
        paths.clear()
        runTableTask("init_upload_task")
        // One auth request for each of the four upload scenes.
        waitFor { paths.count { it == "/ehi/auth/upload_v3" } >= 4 }
        assertEquals(paths.toString(), 4, paths.count { it == "/ehi/auth/upload_v3" })
    }

    @Test
    fun theOfflinePackagesAreReadyOnceTheDeviceIdExists() {
        (GeckoDelegate.getInitFinishState() as MutableStateFlow).value = false
        setUp()
        waitFor { GeckoDelegate.getInitFinishState().value }
        assertTrue(GeckoDelegate.getInitFinishState().value)
    }

    @Test
    fun theLatexRuntimeIsReadyAfterTheMainPagesTask() {
        val engineWasEnabled = LaTeXEngine.enabled
        try {
            runTableTask("init_one_tex_task")
            assertEquals(OneTexInitState.READY, OneTexRuntime.coordinator.state.get())
        } finally {
            OneTexRuntime.coordinator.state.set(OneTexInitState.UNINITIALIZED)
            LaTeXEngine.enabled = engineWasEnabled
        }
    }

    @Test
    fun theConsentRecordIsFetchedOnceTheDeviceIdExists() {
        val settings = SettingManagerDelegator.commonSetting()
        val countriesBefore = settings.needPsnCountryList
        // The consent server's calls go to the server on this machine.
        val toThisMachine = Interceptor { chain ->
            val request = chain.request()
            chain.proceed(Request.Builder(request).url(request.url.replace(Regex("^https://[^/]+"), "http://127.0.0.1:${server.address.port}")).build())
        }
        RetrofitUtils.addInterceptor(toThisMachine)
        try {
            settings.needPsnCountryList = listOf(RegionResolver.getCurrentRegion().code)
            setUp()
            // A main-page task: the app's set-up alone does not run it.
            runTableTask("init_consent_task")
            waitFor { PNSConsentManager.hasInit.get() }
            assertTrue(paths.toString(), "/consent/api/combine/list/v1" in paths)
        } finally {
            settings.needPsnCountryList = countriesBefore
            RetrofitUtils.getInterceptors().remove(toThisMachine)
            PNSConsentManager.hasInit.set(false)
        }
    }

    @Test
    fun aHybridPageOpenedAfterTheStartShowsTheAppsTitleBar() {
        val configBefore = h_2.a
        h_2.a = null
        val context = SparkContext().apply { t = "https://h/p" }
        try {
            setUp()
            g_2.b(context)
            val intent = Intent(RuntimeEnvironment.getApplication(), SparkActivity::class.java).putExtra("SparkContextContainerId", context.a)
            val page = Robolectric.buildActivity(SparkActivity::class.java, intent).setup()
            val root = page.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            page.destroy()
            assertTrue(root is LinearLayout && (root.getChildAt(0) as ViewGroup).getChildAt(0) is GNavigation)
        } finally {
            g_2.c(context.a)
            h_2.a = configBefore
        }
    }
}
