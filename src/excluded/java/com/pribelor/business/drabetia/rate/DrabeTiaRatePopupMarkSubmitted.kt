package com.pribelor.business.drabetia.rate

/** markSubmitted 驱动函数：用户在弹框内提交反馈后由调用方触发。 */
internal object DrabeTiaRatePopupMarkSubmitted : (Boolean, List<Pair<Long, String>>, Int) -> Unit {
    override fun invoke(rate: Boolean, reasons: List<Pair<Long, String>>, reasonOtherLength: Int) {
        val gate = DrabeTiaRateGate.rateConfig
        // Refresh runs first so submission state is written against the current day.
        gate.ensureTodayState()
        gate.store.isTodaySubmitted = true
        val store = gate.store
        // Every call increments the count; no cap is applied here.
        store.lifetimeSubmitCount = store.lifetimeSubmitCount + 1
        gate.logger(
            "markSubmitted positive=$rate reasons=${reasons.map { it.first }} otherReasonLen=$reasonOtherLength"
        )
    }
}
