package lib.app.main.service.tutor

import zenravio.ZenraVioService
import zenravio.ZenraVioServiceImpl

/** The tutor config as the start-up tasks reach it: [configLoader] fetches it from the server. */
object TutorManager {
    val configLoader: ZenraVioService
        get() = ZenraVioServiceImpl
}
