package app.core.main.business.activation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.intelligence.ActivationManager
import com.ss.android.business.ticket.ActivationCodeActivity
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.android.ui_standard.verifycode.VerCodeEditText
import router.SchemeRouter
import verification.VerifyCodeInputListener

/** Once measured, the page is laid out again with its real height. */
class LayoutPostRunnable(private val activity: ActivationCodeActivity) : Runnable {
    override fun run() {
        activity.findViewById<View>(R.id.cl_activation)?.requestLayout()
    }
}

/** A tap outside the field hides the keyboard and the paste button. */
class RootClickListener(private val activity: ActivationCodeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        KeyBoardUtils.hideKeyboard(activity)
        activity.findViewById<View>(R.id.cl_paste)?.visibility = View.INVISIBLE
    }
}

/** A long press on the field offers the paste button. */
class PasteLongClickListener(private val activity: ActivationCodeActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        activity.findViewById<ConstraintLayout>(R.id.cl_paste)?.visibility = View.VISIBLE
        return true
    }
}

/** An edit clears the error and the held code; a full code is held for the start button. */
class CodeChangedListener(private val activity: ActivationCodeActivity) : VerifyCodeInputListener {
    override fun onCodeChanged() {
        activity.resetCodeViews()
        ActivationManager.code = ""
    }

    override fun onCodeCompleted(code: CharSequence?) {
        ActivationManager.code = code?.toString().orEmpty()
    }
}

/** A code for the field (a link's) fills it. */
class CodeObserver(private val activity: ActivationCodeActivity) : Observer<String> {
    override fun onChanged(value: String) {
        if (value.isNotEmpty()) activity.findViewById<VerCodeEditText>(R.id.et_code)?.setText(value)
    }
}

/** "true" opens the main page and closes this one; otherwise the view model's message shows. */
class StateObserver(private val activity: ActivationCodeActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.hideLoadingState()
        if (value == "true") {
            SchemeRouter.buildRoute(activity, "pribelor://takePhoto").open()
            activity.finish()
            return
        }
        if (value != "false") activity.getViewModel().setErrorMessage(value)
        activity.findViewById<android.widget.TextView>(R.id.tv_fail)?.apply {
            text = activity.getViewModel().errorMessage
            visibility = View.VISIBLE
        }
    }
}

/** "Sign in" opens the sign-in page. */
class LogoutClickListener(private val activity: ActivationCodeActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.gotoLogin()
}

/** The third-party sign-in row opens the sign-in page too. */
class TiktokClickListener(private val activity: ActivationCodeActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.gotoLogin()
}
