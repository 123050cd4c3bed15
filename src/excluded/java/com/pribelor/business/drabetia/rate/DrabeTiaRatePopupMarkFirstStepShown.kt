package com.pribelor.business.drabetia.rate

/** markFirstStepShown 驱动函数：有待消费的弹出时计入当日次数并消费该记录。 */
internal object DrabeTiaRatePopupMarkFirstStepShown : () -> Unit {
    override fun invoke() {
        val gate = DrabeTiaRateGateHolder.gate
        // Refresh runs first so the increment lands on the current day's count.
        gate.refreshDailyState()
        if (gate.pendingAttempt == null) {
            gate.logger("markFirstStepShown ignored: no pending")
        } else {
            val store = gate.store
            store.todayAttempt = store.todayAttempt + 1
            // Clearing pending means a repeated call counts only once per pending attempt.
            gate.pendingAttempt = null
            gate.logger("markFirstStepShown todayAttempt=${gate.store.todayAttempt} pendingConsumed=true")
        }
    }
}
