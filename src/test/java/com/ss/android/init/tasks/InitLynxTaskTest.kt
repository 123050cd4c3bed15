package com.ss.android.init.tasks

import com.bytedance.lego.init.InitScheduler
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridge
import com.ss.android.business.EhiApplication
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.zenlafen.tasm.LynxEnv
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Lynx start-up task, as the app's task table runs it. */
@RunWith(RobolectricTestRunner::class)
class InitLynxTaskTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()


    @Test
    fun theAppsElementsAndModulesReachTheLynxEngine() {
        val app = RuntimeEnvironment.getApplication() as EhiApplication
        app.setup()
        assertTrue("init_lynx_task" in InitScheduler.getFinishedTasks())
        val env = LynxEnv.inst()
        val tags = env.behaviorMap.keys
        for (tag in listOf("x-input-ng", "lottie-view", "rive-view", "x-markdown", "x-inline-text", "custom-view", "renderkit-mermaid-view")) {
            assertTrue(tag, tag in tags)
        }
        assertNotNull(env.moduleFactory.b("ToastModule"))
        assertNotNull(env.moduleFactory.b("AppModule"))
        assertTrue(BDXBridge.globalSafeHost.containsAll(SettingManagerDelegator.lynxSettings().lynxAllowHostList))
    }
}
