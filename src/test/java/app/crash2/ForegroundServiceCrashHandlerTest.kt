package app.crash2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The foreground-service crash handler is on by the settings' default, takes a crash whose cause
 * is the app's late startForeground and reports it to the crash SDK; other crashes pass.
 */
@RunWith(RobolectricTestRunner::class)
class ForegroundServiceCrashHandlerTest {
    private class RemoteServiceException(message: String) : RuntimeException(message)

    @Test
    fun takesTheLateForegroundServiceCrashOnly() {
        val handler = ForegroundServiceCrashHandler()
        assertTrue(handler.isEnabled())
        val late = RemoteServiceException(
            "Context.startForegroundService() did not then call Service.startForeground(): GWsForegroundService"
        )
        assertTrue(handler.handle(Thread.currentThread(), RuntimeException("wrapped", late)))
        assertTrue(ShadowLog.getLogsForTag("Npth").any { it.msg.contains("GWsForegroundServiceDidNotStartInTime") })

        assertFalse(handler.handle(Thread.currentThread(), RemoteServiceException("bad notification")))
        assertFalse(handler.handle(Thread.currentThread(), null))
    }
}
