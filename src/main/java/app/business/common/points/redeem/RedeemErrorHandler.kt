package app.business.common.points.redeem

import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getString

/**
 * Server errors of a coins-for-ticket exchange. The coins error is handed back to the dialog's
 * caller (it offers ways to earn coins); any other error is told in a toast.
 */
object RedeemErrorHandler {
    /** The coins limit error the server answers an exchange with. */
    const val CODE_COINS_LIMIT = 120030

    fun canHandle(code: Int): Boolean = code == CODE_COINS_LIMIT

    fun handle(code: Int) {
        ToastManager.show(ToastManager.Config(), getString(R.string.points_redeem_failed, code))
    }
}
