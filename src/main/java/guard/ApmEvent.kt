package guard

/**
 * A monitor event: a service name with its categories, metrics and extra log fields.
 * PrivacyEventRouter.report hands it to the monitor while enabled.
 */
class ApmEvent(val name: String) : Event {
    val categories = mutableMapOf<String, Any?>()
    val metrics = mutableMapOf<String, Any?>()
    val logExtra = mutableMapOf<String, Any?>()
    var enabled = true

    fun putCategory(key: String, value: Any?) {
        categories[key] = value
    }

    fun putMetric(key: String, value: Long) {
        metrics[key] = value
    }

    fun putExtra(value: Any?, key: String) {
        logExtra[key] = value
    }

    override fun getTag() = name

    companion object {
        /** A timing: cost ms of the step named by label. */
        @JvmStatic
        fun create(cost: Long, label: String) = ApmEvent("helios_cost_time").apply {
            putCategory("label", label)
            putMetric("cost", cost)
        }

        /** count calls counted under eventName, with the value counted and the flag they ran under. */
        @JvmStatic
        fun createForApiStatistic(count: Long, eventName: String, metricValue: String, flag: Boolean) =
            ApmEvent(eventName).apply {
                putCategory("metric_value", metricValue)
                putCategory("flag", flag)
                putMetric("count", count)
            }
    }
}
