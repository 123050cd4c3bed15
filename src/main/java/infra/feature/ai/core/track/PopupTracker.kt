package infra.feature.ai.core.track

import android.app.Activity
import com.welsato.common.track.CommonEventTracker

/** Clicks in the Gauth AI pop-ups: which pop-up ([itemType]) and which button. */
object PopupTracker {
    fun reportClick(activity: Activity?, itemType: String, buttonType: String) =
        CommonEventTracker.logClickButton(itemType = itemType, buttonType = buttonType)
}
