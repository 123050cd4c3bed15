package app.constants

import com.ss.android.service.interpay.data.EhiPayState

/**
 * The outcome of one purchase: the step it ended in (FINISH when paid), the order if one was made,
 * and for a failure the error code, detail code and message.
 */
data class PayResult(
    val state: EhiPayState,
    val order: OrderInfo? = null,
    val errorCode: Int = 0,
    val errNo: String = "0",
    val errMsg: String? = null,
)
