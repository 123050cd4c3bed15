package consent

import app.servicelocator.ServiceLocator
import com.ss.android.service.consent.IConsentService

/** The consent service ServiceLocator resolves, looked up once on first use. */
object ConsentServiceHolder {
    val service: IConsentService by lazy {
        ServiceLocator.loadFirst(IConsentService::class.java, "com/ss/android/service/consent/IConsentService")
    }
}
