package com.bytedance.pipo.iap.solution.general.service.impl

import android.app.Activity
import app.pay.pipo.PayResult
import com.bytedance.pipo.iap.common.ability.model.OrderData
import com.bytedance.pipo.iap.model.IapPaymentMethod
import com.bytedance.pipo.iap.solution.general.enums.IapVersion
import com.bytedance.pipo.service.manager.iap.NoStoreIapService
import com.ss.common.interpay.service.pipo_v3.PipoV3PayService
import iap.IapServiceHolder
import observer.IapObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IapServiceV3Test {

    @Test
    fun aPurchaseThroughThePayServiceEndsUnpaid() {
        PipoV3PayService.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<PayResult>()

        IapServiceHolder.iapService.launchIapPay(activity, IapPaymentMethod.GOOGLE, "{\"product_id\":\"p1\"}",
            object : IapObserver {
                override fun onPayResult(result: PayResult, data: OrderData?) {
                    results += result
                }
            })

        assertEquals(IapVersion.V3, IapServiceHolder.iapService.getVersion())
        assertEquals(listOf(NoStoreIapService.NOT_AVAILABLE), results.map { it.code })
    }
}
