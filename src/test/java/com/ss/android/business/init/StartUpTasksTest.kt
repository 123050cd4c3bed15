package com.ss.android.business.init

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import backend.BackendServer
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.g_2
import com.bytedance.hybrid.spark.h_2
import com.bytedance.hybrid.spark.page.SparkActivity
import org.robolectric.Robolectric
import com.bytedance.rpc.RpcClient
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
import com.ss.android.business.membership.plan.OpenPageConfigProvider
import com.ss.android.business.membership.store.SubscribeSp
import com.ss.android.common.utility.GsonUtils
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS
import devicesettings.DeviceProfileSettings
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Start-up tasks of the task table, run as the scheduler runs them (by the application's set-up, or a
 * main-page task made from its class name in the table), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartUpTasksTest {
    private val backend = BackendServer.start(0)
    // The login listeners are kept for the process: those of earlier runs go when this one ends.
    @Suppress("UNCHECKED_CAST")
    private val loginStateListeners = AccountProvider::class.java.getDeclaredField("loginStateListeners")
        .apply { isAccessible = true }.get(AccountProvider) as MutableList<(Boolean) -> Unit>
    private val loginStateListenersBefore = loginStateListeners.toList()

    @After
    fun stop() {
        letTheStartsCallsEnd()
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        DeviceProfileSettings.deviceScore = null
        SubscribeSp.plusConf = ""
        SubscribeSp.openPageConf = ""
        // The provider keeps a successful fetch for the process: forget it, as a new process would.
        OpenPageConfigProvider::class.java.getDeclaredField("hasRefreshed").apply { isAccessible = true }.setBoolean(null, false)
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

    /** Starts the app against the stand-in. */
    private fun setUp() {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
    }

    private fun asked(path: String) = backend.stored(path).size

    @Test
    fun theDeviceScoreIsAskedForOnceTheDeviceIdExistsAndKept() {
        setUp()
        waitFor { DeviceProfileSettings.deviceScore != null }
        // The stand-in scores no device: its score, 0, is kept.
        assertEquals(0f, DeviceProfileSettings.deviceScore)
    }

    /** The sell info (a JSON call) is asked for and its answer kept. */
    @Test
    fun theOpenPageSellInfoIsAskedForOnceTheDeviceIdExists() {
        setUp()
        waitFor { SubscribeSp.openPageConf.isNotEmpty() }
        assertEquals(0, GsonUtils.fromJson(SubscribeSp.openPageConf, PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp::class.java).baseResp.error.code)
    }

    @Test
    fun aLoginChangeRefreshesTheMembershipData() {
        setUp()
        waitFor { asked("/ehi/device/score") > 0 }
        val equityAsks = asked("/ehi/commerce/equity/info/v3")
        val convertAsks = asked("/ehi/commerce/asset/convert")
        AccountProvider.notifyLoginChange("test", false)
        waitFor { asked("/ehi/commerce/equity/info/v3") > equityAsks && asked("/ehi/commerce/asset/convert") > convertAsks }
        assertTrue(asked("/ehi/commerce/equity/info/v3") > equityAsks && asked("/ehi/commerce/asset/convert") > convertAsks)
    }

    /** A login change loads the membership config (a JSON call) and keeps the stand-in's answer: no plus offer. */
    @Test
    fun aLoginChangeLoadsTheMembershipConfig() {
        setUp()
        waitFor { asked("/ehi/device/score") > 0 }
        AccountProvider.notifyLoginChange("test", false)
        waitFor { SubscribeSp.plusConf.isNotEmpty() }
        val config = GsonUtils.fromJson(SubscribeSp.plusConf, PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp::class.java)
        assertEquals(0, config.baseResp.error.code)
        assertTrue(asked("/ehi/plus/conf/v2") > 0)
    }

    @Test
    fun aLoginChangeRefreshesTheInviteSummary() {
        setUp()
        waitFor { asked("/ehi/device/score") > 0 }
        AccountProvider.notifyLoginChange("test", true)
        waitFor { asked("/ehi/invitation/cycle/summary") > 0 }
        assertTrue(asked("/ehi/invitation/cycle/summary") > 0)
    }

    /** Runs the table's task [key] as the scheduler does: its class made by name and run. */
    private fun runTableTask(key: String) =
        (Class.forName(TaskRegistry.tasks.getValue(key).name).getDeclaredConstructor().newInstance() as Runnable).run()

    @Test
    fun theUploadAuthIsWarmedOnceTheDeviceIdExists() {
        // A main-page task: the app's set-up alone does not run it.
        setUp()
        waitFor { asked("/ehi/device/score") > 0 }
        val before = asked("/ehi/auth/upload_v3")
        runTableTask("init_upload_task")
        // One auth request for each of the four upload scenes.
        waitFor { asked("/ehi/auth/upload_v3") >= before + 4 }
        assertEquals(before + 4, asked("/ehi/auth/upload_v3"))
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
        // The consent server's calls go to the stand-in (which serves none of them), noting their paths.
        val paths = CopyOnWriteArrayList<String>()
        val toThisMachine = Interceptor { chain ->
            val request = chain.request()
            paths += request.url.replace(Regex("^https://[^/]+"), "").substringBefore('?')
            chain.proceed(Request.Builder(request).url(request.url.replace(Regex("^https://[^/]+"), backend.url())).build())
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
