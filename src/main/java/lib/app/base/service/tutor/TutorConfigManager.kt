package lib.app.base.service.tutor

import zenravio.ZenraVioServiceImpl

/** The tutor config of the start-up tasks: [init] makes the first fetch of the tutor config service. */
object TutorConfigManager {
    fun init() = ZenraVioServiceImpl.getZenraVio()
}
