package config

import app.servicelocator.ServiceLocator
import typeintentapi.TypeIntentService

/** Whether the home chat's more actions (clear history, report) are on, as the type-intent service holds it. */
object MoreActionConfig {
    fun isEnableMoreAction(): Boolean =
        ServiceLocator.loadFirst<TypeIntentService>("typeintentapi/TypeIntentService").isEnableMoreAction()
}
