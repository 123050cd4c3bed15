package app.constants

/**
 * The store's answer to a payment: its code, detail code and message, and whether it succeeded
 * (then the order is checked on the server).
 */
data class IapResult(
    val detailCode: String?,
    val code: Int,
    val message: String?,
    val isSuccess: Boolean,
)
