package app.devicedebug

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.bytedance.android.devicedebug.DebugCapability
import com.bytedance.android.devicedebug.NetworkCaptureMode
import com.bytedance.android.devicedebug.RecordResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Device debugging starts the runtime that the debug build names in its manifest, for log and
 * network capture; a release build, a disabled config or a bad factory leave the refusing no-op.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceDebuggerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    class CapturingRuntime : DebugRuntime {
        val events = mutableListOf<NetworkEvent>()
        override fun record(event: NetworkEvent): RecordResult = RecordResult.ACCEPTED.also { events += event }
        override fun flush() = Unit
    }

    class TestFactory : DebugRuntimeFactory {
        override fun create(): DebugRuntime = runtime

        companion object {
            val runtime = CapturingRuntime()
        }
    }

    private val config = DeviceDebugConfig(
        "app", setOf(DebugCapability.LOG, DebugCapability.NETWORK), setOf("native", "rpc"),
        NetworkCaptureMode.BODY_FOCUSED, 165,
    )

    @Before
    fun reset() {
        DeviceDebugger::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
    }

    private fun debugBuild(factory: String?, debuggable: Boolean = true) {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.metaData = Bundle().apply { putString("com.bytedance.android.devicedebug.RUNTIME_FACTORY", factory) }
        for (appInfo in listOf(info, app.applicationInfo)) {
            appInfo.flags = if (debuggable) appInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
            else appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        }
    }

    @Test
    fun initializeStartsTheNamedRuntimeOnce() {
        debugBuild(TestFactory::class.java.name)
        DeviceDebugger.initialize(app, config)
        assertSame(TestFactory.runtime, DeviceDebugger.runtime)
        assertEquals(165, config.deviceRetention.limit)

        debugBuild(null)
        DeviceDebugger.initialize(app, config.copy(enabled = false))
        assertSame(TestFactory.runtime, DeviceDebugger.runtime)
    }

    @Test
    fun releaseBuildDisabledConfigAndBadFactoryLeaveTheNoOp() {
        for ((factory, debuggable, enabled) in listOf(
            Triple(TestFactory::class.java.name, false, true),
            Triple(TestFactory::class.java.name, true, false),
            Triple(String::class.java.name, true, true),
            Triple("no.such.Factory", true, true),
        )) {
            reset()
            debugBuild(factory, debuggable)
            DeviceDebugger.initialize(app, config.copy(enabled = enabled))
            assertEquals(RecordResult.DISABLED, DeviceDebugger.runtime.record(DebugNetworkEvent(url = "u")))
        }
    }
}
