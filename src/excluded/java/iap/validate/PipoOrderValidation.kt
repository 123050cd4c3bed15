/*
 * Records timing and retry count for one order's validation and passes the outcome to the pay
 * service. Callers set validateStartMillis when validation begins, and reportValidateResult then
 * stores the elapsed time on orderData and resets the start.
 */
package iap.validate

import android.os.SystemClock
import app.pay.pipo.DefaultServiceProvider
import app.pay.pipo.PayResult
import com.bytedance.pipo.iap.common.ability.model.OrderData
import validation.BaseValidationTask

class PipoOrderValidation(
    val orderData: OrderData,
): BaseValidationTask() {

    var validateStartMillis = 0L

    fun reportValidateResult(
        retryNum: Int,
        pipoResult: PayResult
    ) {
        // A start of 0 means no start was recorded, so the duration is reported as 0 instead of
        // the whole uptime.
        val duration = if (validateStartMillis > 0) {
            SystemClock.uptimeMillis() - validateStartMillis
        } else {
            0L
        }

        validateStartMillis = 0

        orderData.apply {
            validateDuration = duration
            validateCount = retryNum
        }

        (DefaultServiceProvider.getInstance() as DefaultServiceProvider).service.onValidateResult(
            pipoResult,
            orderData
        )
    }

}
