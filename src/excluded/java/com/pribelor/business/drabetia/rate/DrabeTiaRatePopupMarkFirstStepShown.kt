package com.pribelor.business.drabetia.rate

/** markFirstStepShown 驱动函数：有待消费的弹出时计入当日次数并消费该记录。 */
internal object DrabeTiaRatePopupMarkFirstStepShown : () -> Unit {
    override fun invoke() {
        val gate = DrabeTiaRateGate.rateConfig
        // Refresh runs first so the increment lands on the current day's count.
        gate.ensureTodayState()
        if (gate.pendingShow == null) {
            gate.logger("markFirstStepShown ignored: no pending")
        } else {
            val store = gate.store
            store.todayAttemptCount = store.todayAttemptCount + 1
            // Clearing pending means a repeated call counts only once per pending attempt.
            gate.pendingShow = null
            gate.logger("markFirstStepShown todayAttempt=${gate.store.todayAttemptCount} pendingConsumed=true")
        }
    }
}
