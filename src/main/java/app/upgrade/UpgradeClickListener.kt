/*
 * Click handler for an upgrade dialog: starts the upgrade from the dialog's activity, then logs an
 * update_click event with that activity as tracker.
 */
package app.upgrade

import android.view.View
import com.welsato.common.track.TrackEventHandler
import com.ss.android.business.upgrade.Upgrade
import com.ss.android.infrastructure.ban.startUpgrade
import com.ss.commonbusiness.context.track.logEvent

class UpgradeClickListener(private val dialog: Upgrade.UpgradeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        startUpgrade(dialog.activity)

        "update_click".logEvent(
            dialog.activity as? TrackEventHandler,
        )
    }
}
