package base.common.ui.tutor.ticket

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.common.ehiaccount.provider.TicketsProvider
import infra.app.base.tutor.charge.ChargeManager

/** The tutor tickets as the renewal banner tells them: how many the student has, what one renewal adds. */
object TutorTicketConfig {
    fun ticketCount(): Long = (TicketsProvider.ticketCount ?: 0).toLong()

    /** The time one more period adds, e.g. "for 10 more min". */
    fun extendSessionInfo(): String =
        BaseApplication.instance.getString(R.string.tutor_pro_extend_session_info, (ChargeManager.periodDuration() / 60).toInt())
}
