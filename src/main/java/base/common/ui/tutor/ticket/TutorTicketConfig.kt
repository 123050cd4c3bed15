package base.common.ui.tutor.ticket

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import infra.app.base.tutor.charge.ChargeManager

/** The tutor tickets as the renewal banner tells them: what one renewal costs and what it adds. */
object TutorTicketConfig {
    fun ticketCount(): Long = ChargeManager.periodTicketCount()

    /** The time one more period adds, e.g. "for 10 more min". */
    fun extendSessionInfo(): String =
        BaseApplication.instance.getString(R.string.tutor_pro_extend_session_info, (ChargeManager.periodDuration() / 60).toInt())
}
