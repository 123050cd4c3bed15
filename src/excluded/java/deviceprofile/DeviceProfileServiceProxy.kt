package deviceprofile

import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.GetDeviceScoreResp
import app.servicelocator.ServiceLocator
import com.ss.android.service.deviceprofile.IDeviceProfileService as DeviceProfileService

/**
 * Forwards every call to the first DeviceProfileService that ServiceLocator finds. The lookup runs
 * once, the first time this object is used, and adds no state of its own.
 */
object DeviceProfileServiceProxy : DeviceProfileService {
    private val service: DeviceProfileService =
        ServiceLocator.loadFirst(
            DeviceProfileService::class.java,
            "com/ss/android/service/deviceprofile/IDeviceProfileService"
        )

    override fun getDeviceScoreResp(): GetDeviceScoreResp? {
        return service.getDeviceScoreResp()
    }

    override fun setDeviceScoreResp(score: GetDeviceScoreResp) {
        service.setDeviceScoreResp(score)
    }

    override fun getDeviceScore(): Double? {
        return service.getDeviceScore()
    }

    override fun getDeviceScoreFromSp(): Float? {
        return service.getDeviceScoreFromSp()
    }

    override fun getDeviceProfileHeader(): Map<String, String> {
        return service.getDeviceProfileHeader()
    }
}
