package app.setup

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A network wait that listens for the network registers the receiver; it passes each network
 * change after the first to the listeners while the device is online, and none that says there
 * is no connectivity.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun networkChangesReachTheListenersAfterTheFirst() {
        val task = NetworkTimeoutTask(context, true)
        var changes = 0
        val listener = TimedCallback.ListenerRegistry.Listener { changes++ }
        task.registry.entries += WeakReference(listener)

        repeat(3) { context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, changes)

        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, changes)
    }

    @Test
    fun offlineDeviceNotifiesNoOne() {
        val registry = TimedCallback.ListenerRegistry(context)
        var changes = 0
        val listener = TimedCallback.ListenerRegistry.Listener { changes++ }
        registry.entries += WeakReference(listener)
        val receiver = NetworkChangeReceiver(registry).apply { skipFirstEvent = false }
        val manager = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setActiveNetworkInfo(null)
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        receiver.onReceive(context, null)
        assertEquals(0, changes)
    }
}
