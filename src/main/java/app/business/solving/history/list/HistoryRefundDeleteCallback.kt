package app.business.solving.history.list

import com.pribelor.business.solving.history.HistoryFragment
import com.ss.android.ui_standard.textview.FlatButton

/** The answer to removing a tutor tab's picked solution records, as for questions. */
class HistoryRefundDeleteCallback(fragment: HistoryFragment, button: FlatButton) : HistoryDeleteCallback(fragment, button)
