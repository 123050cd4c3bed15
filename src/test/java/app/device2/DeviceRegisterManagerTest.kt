package app.device2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The registration manager hands its work to its delegate and reads the tracker switch.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceRegisterManagerTest {

    @After
    fun restore() {
        DeviceRegisterManager.delegate = DeviceRegisterManager.listenerLock
        DeviceRegisterManager.bdtrackerSwitch = -1
    }

    @Test
    fun delegateStartsRegistrationAndAnswersTheAppId() {
        val started = mutableListOf<Boolean>()
        DeviceRegisterManager.delegate = object : ChatInputResourceResolver {
            override fun init(context: Context, install: Boolean) {
                started += install
            }

            override fun getAppId(): Int = 3901
        }
        DeviceRegisterManager.appId = -1
        DeviceRegisterManager.context = ApplicationProvider.getApplicationContext()

        DeviceRegisterManager(true, false)

        assertEquals(listOf(true), started)
        assertEquals(3901, DeviceRegisterManager.getAppId())
    }

    @Test
    fun failingDelegateIsSwallowedAndUnsetSwitchIsOff() {
        DeviceRegisterManager.delegate = object : ChatInputResourceResolver {
            override fun init(context: Context, install: Boolean) = throw LinkageError("no sdk")

            override fun getAppId(): Int = 0
        }
        DeviceRegisterManager(false, false)

        assertFalse(DeviceRegisterManager.isBdtrackerEnabled())
        DeviceRegisterManager.bdtrackerSwitch = 0
        assertFalse(DeviceRegisterManager.isBdtrackerEnabled())
        DeviceRegisterManager.bdtrackerSwitch = 1
        assertTrue(DeviceRegisterManager.isBdtrackerEnabled())
    }
}
