/*
 * Records the outcome of consuming one purchase token: when the billing result code is 8, the
 * order id of the stored purchase for that token is added to the consumed-orders JSON array kept
 * in preferences. For every result code, the token is then dropped from the manager's purchase map
 * and the converted result goes to the optional listener.
 */
package app.billing2

import app.gputil.BillingResultConverter
import app.gputil.ConsumedOrderStore
import app.services.AppServices
import app.services.impl.LoggerImpl
import app.services.impl.StorageServiceImpl
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.c_2
import com.bytedance.pipo.service.manager.iap.google.ConsumeIapProductListener
import org.json.JSONArray

class ConsumeResultCallback(
    val manager: CyroTorTechEvent,
    val purchaseToken: String,
    val listener: ConsumeIapProductListener?,
) : c_2 {

    override fun e(result: com.android.billingclient.api.o_2) {
        // 8: the item is not owned, remember its order as consumed
        if (result.a == 8) {
            // If no purchase is stored under this token, nothing is saved, but the token removal
            // and listener call below still run.
            val pendingPurchase: Purchase? = manager.purchaseStore.purchases[purchaseToken]
            if (pendingPurchase != null) {
                val channelOrderId: String = pendingPurchase.b()
                val logger = (AppServices.get() as AppServices).logger() as LoggerImpl
                logger.log("save order: $channelOrderId")
                // The order id is appended with no duplicate check, and the whole array is written
                // back as a single string.
                val savedOrders: JSONArray = ConsumedOrderStore.getSavedOrders()
                savedOrders.put(channelOrderId)
                ((AppServices.get() as AppServices).storageService() as StorageServiceImpl)
                    .preferences()
                    .setConsumedOrders(savedOrders.toString())
            }
        }
        // Removal runs for every result code, so any later lookup of this token in the map returns
        // null.
        manager.purchaseStore.purchases.remove(purchaseToken)
        listener?.onConsumeFinished(BillingResultConverter.convert(result))
    }
}
