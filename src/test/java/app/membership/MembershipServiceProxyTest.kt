package app.membership

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The membership state the app reads through its proxy: nothing is bought, so no subscription. */
@RunWith(RobolectricTestRunner::class)
class MembershipServiceProxyTest {
    @Test
    fun userWithoutPurchaseIsNotSubscribed() {
        assertFalse(MembershipServiceProxy.instance.isSubscribed())
    }
}
