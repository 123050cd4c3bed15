package lib.app.base.service.tutor

import androidx.lifecycle.LiveData
import zenravio.ZenraVioService
import zenravio.ZenraVioServiceImpl

/** The tutor config of the start-up tasks: [init] makes the first fetch of the tutor config service. */
object TutorConfigManager {
    val tutorApi: ZenraVioService get() = ZenraVioServiceImpl

    fun init() = ZenraVioServiceImpl.getZenraVio()

    /** The tutor config response as JSON text, for Lynx cards. */
    fun getTutorConfResStringLiveData(): LiveData<String> = tutorApi.getTutorConfResStringLiveData()
}
