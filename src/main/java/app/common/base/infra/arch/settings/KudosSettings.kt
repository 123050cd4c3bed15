package app.common.base.infra.arch.settings

import app.lifecycle3.ActivityStackManager

/** Whether the end-of-focus kudos can be shown in the app: one of its pages is on screen. */
object KudosSettings {
    val isEnabled: Boolean
        get() = ActivityStackManager.getTopValidActivity() != null
}
