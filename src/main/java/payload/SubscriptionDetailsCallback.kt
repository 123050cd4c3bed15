package payload

/** Told the result of a subscription details query: the detail list is null on failure. */
interface SubscriptionDetailsCallback {
    fun querySubscriptionDetails(detailCode: String, retCode: Int, subscriptionDetails: List<String>?, message: String?)
}
