package lib.app.base.business.ticket

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.InputInvitationCodeActivity
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import verification.VerifyCodeInputListener

/** A long press on the code field offers the paste button. */
class VerifyCodeLongClickListener(
    private val activity: InputInvitationCodeActivity,
    private val code: String
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        activity.findViewById<ConstraintLayout>(R.id.cl_paste)?.visibility = View.VISIBLE
        return true
    }
}

/**
 * An edit clears the error; a full code is sent to be bound, with back and the close icon off
 * until the answer comes.
 */
class VerifyCodeChangedListener(
    private val activity: InputInvitationCodeActivity,
    private val code: String
) : VerifyCodeInputListener {
    override fun onCodeChanged() {
        activity.hideVerifyError()
    }

    override fun onCodeCompleted(code: CharSequence?) {
        activity.disableLeftIcon()
        GlobalLoadingHelper.showLoading(activity, focusable = false)
        activity.activationViewModel.lastCode = code?.toString() ?: ""
        activity.activationViewModel.bindActivationCode(activity.activationViewModel.lastCode, false)
    }
}

/**
 * The bind answer: "true" closes the page; "false" shows the view model's error message; any other
 * value is itself the message to show.
 */
class ActivationResultObserver(private val activity: InputInvitationCodeActivity) : Observer<String> {
    override fun onChanged(value: String) {
        GlobalLoadingHelper.cancelLoading()
        activity.enableLeftIcon()
        activity.logInviteCodeStatus(value)
        when (value) {
            "true" -> activity.finish()
            "false" -> activity.showVerifyError()
            else -> {
                activity.activationViewModel.setErrorMessage(value)
                activity.showVerifyError()
            }
        }
    }
}
