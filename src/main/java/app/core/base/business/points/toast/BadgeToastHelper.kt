package app.core.base.business.points.toast

import android.widget.ImageView
import app.lifecycle3.ActivityStackManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.points.dialog.PointsGetToastDialog

/**
 * Shows a badge or coins toast at the top of the current page; a tap opens [linkUrl].
 */
object BadgeToastHelper {
    fun showToast(title: String, subTitle: String, linkUrl: String, iconRes: Int): PointsGetToastDialog? {
        val activity = ActivityStackManager.getTopValidActivity() ?: return null
        return PointsGetToastDialog(activity, title, subTitle, linkUrl).also {
            it.show()
            it.findViewById<ImageView>(R.id.icon)?.setImageResource(iconRes)
        }
    }
}
