package app.billing3

import android.app.Activity
import app.constants.PayParams
import app.constants.ProductInfo
import com.ss.android.service.interpay.data.EhiPayState
import com.ss.android.business.init.InitPiPoTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payload.ProductPriceCallback

/**
 * The billing service as the app reaches it: the pay SDK starts once the device id comes; a
 * product query or a purchase then goes to the store, which is not available here: unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class BillingFlowTest {
    @Test
    fun productQueryAfterStartFindsNoStoreAndNothingPaid() {
        InitPiPoTask.PiPoDeviceIdListener().onDeviceIdAvailable("device")
        assertTrue(PayServiceProxy.initFinish())

        val answers = mutableListOf<Pair<Int, List<ProductInfo>?>>()
        PayServiceProxy.getPrice(listOf("plus_monthly"), false, object : ProductPriceCallback {
            override fun onProductQueryResult(detailCode: String, status: Int, productInfos: List<ProductInfo>?, extra: String?) {
                answers += status to productInfos
            }
        })
        assertEquals(1, answers.size)
        assertNotEquals(0, answers[0].first)
        assertNull(answers[0].second)
        assertTrue(PayServiceProxy.getSubscriptionInCache().isEmpty())
    }

    @Test
    fun purchaseDoesNotFinishWithoutAStore() {
        InitPiPoTask.PiPoDeviceIdListener().onDeviceIdAvailable("device")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = runBlocking {
            withTimeout(60_000) {
                PayServiceProxy.newPayProduct(activity, "plus_monthly", "", 0, 0, "4.99", "USD", PayParams("test", "test"), false)
            }
        }
        assertNotEquals(EhiPayState.FINISH, result.state)
    }
}
