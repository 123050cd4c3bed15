/*
 * When notified of a dismissal, this triggers an EquityProvider equity refresh with fixed
 * arguments.
 */
package com.pribelor.business.fullpage.query

import com.ss.android.common.utility.context.DismissListener
import com.ss.common.ehiaccount.provider.EquityProvider

class DismissCallback : DismissListener {
    override fun onDismiss() {
        EquityProvider.refreshEquity(false, 3)
    }
}
