package common.tutor.live.window.floating

import android.view.View
import com.pribelor.business.live.float_.TutorFloatWindow
import router.SchemeRouter

/** A tap on the floating window's icon goes back to the tutor session's page. */
class FloatIconClickListener(private val window: TutorFloatWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        if (window.isEnabled()) SchemeRouter.buildRoute(v.context, "pribelor://tutor_pro_page").open()
    }
}
