package shared.business.ai.guide.track

import android.app.Activity
import com.welsato.common.track.CommonEventTracker

object InterestsTracker {
    /** A click on [buttonType] in the interests page's [itemType] pop-up. */
    fun logButtonClick(activity: Activity?, itemType: String, buttonType: String) =
        CommonEventTracker.logClickButton(itemType = itemType, buttonType = buttonType)
}
